/*
 * One step of a request chain: receives the chain and returns a response, or throws IOException.
 */
package app.core2;

import java.io.IOException;

public interface Interceptor {
  HttpResponse intercept(InterceptorChain chain) throws IOException;
}
