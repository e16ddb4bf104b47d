package fa;

import app.core2.b1_2;
import app.core2.i0_2;
import app.core2.w0;
import http.Exchange;
import http.RealInterceptorChain;
import net.landevex.StreamAllocation;
import java.io.IOException;
import java.util.List;

public final class g_2 extends RealInterceptorChain implements i0_2 {
  public final w0 f;

  public g_2(List interceptors, int index, w0 request, StreamAllocation streamAllocation, Exchange exchange) {
    super(interceptors, index, request, streamAllocation, exchange);
    f = request;
  }

  public b1_2 a(w0 request) throws IOException {
    return (b1_2) proceed(request, streamAllocation, exchange, streamAllocation);
  }
}
