// Stand-in for AndroidX strict-mode Violation
package androidx.fragment.app.strictmode;

public class Violation extends RuntimeException {
  public Violation(String message) { super(message); }
}
