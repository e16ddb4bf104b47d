/*
 * Chain type handed to interceptors; it declares no methods.
 */
package app.core2;

public interface InterceptorChain {
}
