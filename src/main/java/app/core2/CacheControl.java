/*
 * Holds a Cache-Control header value as text; FORCE_CACHE allows cached answers only, of any
 * staleness up to Integer.MAX_VALUE seconds.
 */
package app.core2;

public final class CacheControl {
  public static final CacheControl FORCE_CACHE = new CacheControl("only-if-cached, max-stale=2147483647");
  final String value;

  CacheControl(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
