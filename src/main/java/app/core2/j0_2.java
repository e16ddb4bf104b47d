package app.core2;

import java.io.IOException;

public interface j0_2 extends Interceptor {
  b1_2 intercept(i0_2 chain) throws IOException;

  @Override
  default HttpResponse intercept(InterceptorChain chain) throws IOException {
    return intercept((i0_2) chain);
  }
}
