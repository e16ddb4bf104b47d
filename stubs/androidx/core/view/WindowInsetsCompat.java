// Stand-in for AndroidX WindowInsetsCompat: wraps WindowInsets
package androidx.core.view;

import android.view.DisplayCutout;
import android.view.WindowInsets;

public class WindowInsetsCompat {
  private final WindowInsets insets;
  public WindowInsetsCompat(WindowInsets insets) { this.insets = insets; }
  public int getStableInsetTop() { return insets.getStableInsetTop(); }
  public DisplayCutoutCompat getDisplayCutout() {
    DisplayCutout c = insets.getDisplayCutout();
    return c == null ? null : new DisplayCutoutCompat(c);
  }
  public WindowInsets toWindowInsets() { return insets; }
}
