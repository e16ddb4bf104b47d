// Stand-in for Material MaterialAlertDialogBuilder: rounded themed background
package com.google.android.material.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.shape.MaterialShapeDrawable;

public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
  private final MaterialShapeDrawable background = new MaterialShapeDrawable();
  public MaterialAlertDialogBuilder(Context context, int theme) {
    super(context, theme);
    // Fills with colorBackground and never sets a corner size, so corners stay square; Material
    // fills with colorSurface and rounds the corners from the theme's shape.
    TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
    background.setFillColor(ColorStateList.valueOf(a.getColor(0, 0xFFFFFFFF)));
    a.recycle();
  }
  public Drawable getBackground() { return background; }
  @Override
  public AlertDialog create() {
    AlertDialog d = super.create();
    d.getWindow().setBackgroundDrawable(background);
    return d;
  }
}
