/*
 * Runs a request through a list of interceptors, where each chain knows its position. proceed
 * hands the next interceptor a new chain one step further, and past the last interceptor the
 * exchange makes the network call. Timeouts are copied from the client when the chain is built.
 */
package http;

import app.core2.*;
import net.landevex.StreamAllocation;
import java.io.IOException;
import java.util.List;

public class RealInterceptorChain implements InterceptorChain {
  public final List interceptors;
  public final int index;
  public final HttpRequest request;
  public final StreamAllocation streamAllocation;
  public final Exchange exchange;
  public final int connectTimeout, readTimeout, writeTimeout;

  public RealInterceptorChain(List interceptors, int index, HttpRequest request, StreamAllocation streamAllocation, Exchange exchange) {
    this.interceptors = interceptors;
    this.index = index;
    this.request = request;
    this.streamAllocation = streamAllocation;
    this.exchange = exchange;
    connectTimeout = streamAllocation.client.connectTimeout;
    readTimeout = streamAllocation.client.readTimeout;
    writeTimeout = streamAllocation.client.writeTimeout;
  }

  public HttpResponse proceed(HttpRequest request) throws IOException {
    return proceed(request, streamAllocation, exchange, streamAllocation);
  }

  public HttpResponse proceed(HttpRequest request, StreamAllocation streamAllocation, Exchange exchange,
                StreamAllocation connection) throws IOException {
    // With two interceptors, chain 0 calls interceptor 0 with chain 1, which calls interceptor 1
    // with chain 2, and chain 2 calls exchange.call.
    if (index == interceptors.size()) {
      return exchange.call(request);
    }
    // The new chain takes the arguments passed in, not this chain's fields, so an interceptor can
    // substitute the request.
    return ((Interceptor) interceptors.get(index)).intercept(new RealInterceptorChain(interceptors, index + 1, request, streamAllocation, exchange));
  }
}
