// Stand-in for colour-picker ColorPanelView: a colour swatch
package com.jaredrummler.android.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ColorPanelView extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int color = Color.BLACK;
  public ColorPanelView(Context context, AttributeSet attrs) { super(context, attrs); }
  public void setColor(int color) { this.color = color; invalidate(); }
  /**
   * Fills a plain rectangle, whereas the library view also draws a border.
   */
  @Override
  protected void onDraw(Canvas canvas) {
    paint.setColor(color);
    canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
  }
}
