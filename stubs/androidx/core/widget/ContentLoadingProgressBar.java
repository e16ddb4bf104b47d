// Stand-in for AndroidX ContentLoadingProgressBar: shown by a posted runnable
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ContentLoadingProgressBar extends ProgressBar {
  public ContentLoadingProgressBar(Context context, AttributeSet attrs) { super(context, attrs); }
  public static void c(ContentLoadingProgressBar bar) { bar.setVisibility(VISIBLE); }
}
