package http;

import app.core2.*;
import fa.g_2;
import net.landevex.StreamAllocation;
import java.io.IOException;
import java.util.List;

public class RealInterceptorChain implements InterceptorChain {
  public final List interceptors;
  public final int index;
  public final Request2 request;
  public final StreamAllocation streamAllocation;
  public final Exchange exchange;
  public final int connectTimeout, readTimeout, writeTimeout;

  public RealInterceptorChain(List interceptors, int index, Request2 request, StreamAllocation streamAllocation, Exchange exchange) {
    this.interceptors = interceptors;
    this.index = index;
    this.request = request;
    this.streamAllocation = streamAllocation;
    this.exchange = exchange;
    connectTimeout = streamAllocation.client.connectTimeout;
    readTimeout = streamAllocation.client.readTimeout;
    writeTimeout = streamAllocation.client.writeTimeout;
  }

  public HttpResponse proceed(Request2 request, StreamAllocation streamAllocation, Exchange exchange,
                StreamAllocation connection) throws IOException {
    if (index == interceptors.size()) {
      return exchange.call(request);
    }
    return ((Interceptor) interceptors.get(index)).intercept(new g_2(interceptors, index + 1, (w0) request, streamAllocation, exchange));
  }
}
