package androidx.core.app;

public final class b_2 {
  public static StringBuilder r(String a, int b, String c, int d, String e) {
    return new StringBuilder(a).append(b).append(c).append(d).append(e);
  }

  public static String k(Object tag, String prefix) {
    return prefix + tag;
  }
}
