package app.core2;

public interface i0_2 extends InterceptorChain {
}
