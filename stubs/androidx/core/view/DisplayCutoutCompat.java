// Stand-in for AndroidX DisplayCutoutCompat: wraps DisplayCutout
package androidx.core.view;

import android.view.DisplayCutout;

/**
 * Gives only the top safe inset, unlike AndroidX, which also gives bottom, left and right.
 */
public class DisplayCutoutCompat {
  private final DisplayCutout cutout;
  public DisplayCutoutCompat(DisplayCutout cutout) { this.cutout = cutout; }
  public int getSafeInsetTop() { return cutout.getSafeInsetTop(); }
}
