/*
 * Receives a changed color as an int.
 */
package com.liveeffectlib.colorpicker;

public interface OnColorChangedListener {
  void onColorChanged(int color);
}
