// Stand-in for AndroidX FragmentStrictMode: death penalty
package androidx.fragment.app.strictmode;

public class FragmentStrictMode {
  public static void b(String fragmentName, Violation violation) {
    throw new IllegalStateException("Strict-mode violation in fragment " + fragmentName, violation);
  }
}
