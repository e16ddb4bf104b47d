/*
 * Edits an RGB light ring. A preview draws the colors as a sweep gradient around a rectangle,
 * above a row of swatches made by ColorItem. Swatches grow in through an update listener, and
 * window insets go through a ListenerAdapter.
 */
package com.liveeffectlib.rgbLight;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.*;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import androidx.core.view.ViewCompat;
import androidx.window.embedding.ListenerAdapter;
import rgb.ColorItem;
import ui.listener.AnimationUpdateListener;

public class RGBLightSettingActivity extends Activity {
  public static class LightPreview extends View {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int[] colors;

    public LightPreview(Context context) {
      super(context);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(24);
    }

    public LightPreview getEffect() {
      return this;
    }

    public void setColors(int[] colors) {
      // A copy is kept, so later changes to the caller's array show only after setColors is called
      // again.
      this.colors = colors.clone();
      invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
      // The gradient sweeps around the view's centre, and the colors are spread evenly when no
      // positions are given.
      paint.setShader(new SweepGradient(getWidth() / 2f, getHeight() / 2f, colors, null));
      // The 12 px inset is half the 24 px stroke, so the stroke stays inside the view's bounds.
      canvas.drawRect(12, 12, getWidth() - 12, getHeight() - 12, paint);
    }
  }

  public int[] colors = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFF0000};
  public LightPreview lightPreview;

  @Override
  protected void onCreate(Bundle state) {
    super.onCreate(state);
    LinearLayout root = new LinearLayout(this), row = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    lightPreview = new LightPreview(this);
    lightPreview.setColors(colors);
    root.addView(lightPreview, new LinearLayout.LayoutParams(-1, 0, 1));
    // The last slot mirrors the first, so only the others get a swatch.
    for (int i = 0; i < colors.length - 1; i++) {
      row.addView(new ColorItem(this, i).colorView, new LinearLayout.LayoutParams(0, 120, 1));
    }
    root.addView(row);
    // The swatches open by growing to their height while fading in.
    ValueAnimator grow = ValueAnimator.ofInt(0, 120).setDuration(300);
    // The listener drives the row from 0 up to 120 px, matching the swatch height set above.
    grow.addUpdateListener(new AnimationUpdateListener(row, 120, 1));
    grow.start();
    ViewCompat.setOnApplyWindowInsetsListener(root, new ListenerAdapter(root, 2));
    setContentView(root);
  }
}
