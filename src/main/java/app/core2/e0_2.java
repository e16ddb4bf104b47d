package app.core2;

import java.util.Map;
import java.util.TreeMap;

public final class e0_2 extends TreeMap<String, String> {
  public e0_2() {
    super(String.CASE_INSENSITIVE_ORDER);
  }

  public e0_2(Map<String, String> headers) {
    this();
    putAll(headers);
  }

  public e0_2 h(String name, String value) {
    put(name, value);
    return this;
  }

  public e0_2 g(String name) {
    remove(name);
    return this;
  }
}
