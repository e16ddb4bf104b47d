/*
 * One shared instance whose generate builds a Palette from a bitmap synchronously, blocking the
 * calling thread until done.
 */
package com.weather.widget;
import android.graphics.Bitmap;
import androidx.palette.graphics.Palette;
public class PaletteProvider {
  static final PaletteProvider INSTANCE = new PaletteProvider();
  public static PaletteProvider getInstance() { return INSTANCE; }
  public Palette generate(Bitmap bitmap) { return Palette.from(bitmap).generate(); }
}
