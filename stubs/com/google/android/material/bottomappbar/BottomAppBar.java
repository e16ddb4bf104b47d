// Stand-in for Material BottomAppBar: a Toolbar
package com.google.android.material.bottomappbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.appcompat.widget.Toolbar;

/**
 * No fab cradle or shaped background, unlike Material's BottomAppBar.
 */
public class BottomAppBar extends Toolbar {
  public BottomAppBar(Context context, AttributeSet attrs) { super(context, attrs); }
  public static void a(View view) { view.requestLayout(); }
}
