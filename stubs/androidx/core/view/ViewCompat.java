// Stand-in for AndroidX ViewCompat: insets listener on a view
package androidx.core.view;

import android.view.View;

public class ViewCompat {
  public static void setOnApplyWindowInsetsListener(View v, OnApplyWindowInsetsListener l) {
    v.setOnApplyWindowInsetsListener(l == null ? null : (view, in) -> l.onApplyWindowInsets(view, new WindowInsetsCompat(in)).toWindowInsets());
  }
}
