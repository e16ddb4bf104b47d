/*
 * Cache type held by ClientConfig; it declares no methods.
 */
package app.core2;

public interface InternalCache {
}
