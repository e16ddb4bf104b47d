/*
 * Horizontal progress bar whose setLevel sets progress directly, so levels use the default 0 to
 * 100 range.
 */
package com.welrovan.controlcenter;
import android.content.*;
import android.util.*;
import android.widget.*;
public class LevelView extends ProgressBar {
  public LevelView(Context c, AttributeSet a) { super(c, a, android.R.attr.progressBarStyleHorizontal); }
  public void setLevel(int percent) { setProgress(percent); }
}
