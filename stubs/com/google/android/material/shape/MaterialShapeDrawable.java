// Stand-in for Material MaterialShapeDrawable: rounded filled rect
package com.google.android.material.shape;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws only a filled rounded rectangle; Material's drawable also supports strokes, shadows and
 * shape appearance models.
 */
public class MaterialShapeDrawable extends Drawable {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private float corner;
  public void setFillColor(ColorStateList color) { paint.setColor(color.getDefaultColor()); invalidateSelf(); }
  public void setCornerSize(float size) { corner = size; invalidateSelf(); }
  @Override public void draw(Canvas canvas) { canvas.drawRoundRect(new RectF(getBounds()), corner, corner, paint); }
  @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); }
  @Override public void setColorFilter(ColorFilter filter) { paint.setColorFilter(filter); }
  @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
