// Stand-in for Material MaterialCheckBox
package com.google.android.material.checkbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * No Material theme tint is applied here, unlike Material's MaterialCheckBox.
 */
public class MaterialCheckBox extends CheckBox {
  public MaterialCheckBox(Context context, AttributeSet attrs) { super(context, attrs); }
  public static void a(MaterialCheckBox box) { box.refreshDrawableState(); }
}
