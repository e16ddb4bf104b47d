/*
 * Header map whose names ignore case, so Location and location are one entry, and a later put
 * replaces the earlier value. set and removeAll return the map so calls can be chained.
 */
package app.core2;

import java.util.Map;
import java.util.TreeMap;

public final class Headers extends TreeMap<String, String> {
  public Headers() {
    super(String.CASE_INSENSITIVE_ORDER);
  }

  public Headers(Map<String, String> headers) {
    this();
    putAll(headers);
  }

  public Headers set(String name, String value) {
    put(name, value);
    return this;
  }

  public Headers removeAll(String name) {
    remove(name);
    return this;
  }
}
