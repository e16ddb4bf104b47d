/*
 * Palette view whose click goes through a kind-5 ClickActionListener once a palette listener is
 * set; before that, it has no click handler.
 */
package com.extra.preferencelib.preferences.colorpicker.ui;
import android.content.*;
import android.util.*;
import android.view.*;
import app.actions2.ClickActionListener;
public class ColorPickerPalette extends View {
  public OnPaletteClickListener paletteListener;
  public interface OnPaletteClickListener {
    void onPaletteClick();
  }
  public ColorPickerPalette(Context c, AttributeSet a) { super(c, a); }
  public void setPaletteListener(OnPaletteClickListener l) {
    paletteListener = l;
    setOnClickListener(new ClickActionListener(this, 5));
  }
}
