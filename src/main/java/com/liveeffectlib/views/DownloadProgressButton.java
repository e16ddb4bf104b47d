package com.liveeffectlib.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import ui.listener.AnimationUpdateListener;

public class DownloadProgressButton extends View {
    public float[] progressValues = new float[1];
    final Paint paint = new Paint();

    public DownloadProgressButton(Context c, AttributeSet a) {
        super(c, a);
    }

    /** Animates the bar from its current value to progress (0 to 100). */
    public void setProgress(float progress) {
        ValueAnimator anim = ValueAnimator.ofFloat(progressValues[0], progress);
        anim.addUpdateListener(new AnimationUpdateListener(this, 0, 0));
        anim.start();
    }

    @Override
    protected void onDraw(Canvas c) {
        paint.setColor(0xFFB0BEC5);
        c.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(0xFF2196F3);
        c.drawRect(0, 0, getWidth() * progressValues[0] / 100, getHeight(), paint);
    }
}
