/*
 * Draws a gray track and a blue bar sized by progressValues[0] on a 0 to 100 scale, under the
 * button's text; setProgress shows the percent and starts an animator from progressValues[0] to
 * the new value.
 */
package com.liveeffectlib.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;
import ui.listener.AnimationUpdateListener;

public class DownloadProgressButton extends Button {
    public float[] progressValues = new float[1];
    final Paint paint = new Paint();

    public DownloadProgressButton(Context c, AttributeSet a) {
        super(c, a);
        setState(0);
    }

    /** Shows the percent and animates the bar from its current value to it (0 to 100). */
    public void setProgress(String prefix, int progress) {
        setText(prefix + progress + "%");
        ValueAnimator anim = ValueAnimator.ofFloat(progressValues[0], progress);
        anim.addUpdateListener(new AnimationUpdateListener(this, 0, 0));
        anim.start();
    }

    // 0 ready to download, 3 downloaded
    public void setState(int state) {
        // Only state 3 reads Downloaded; every other state reads Download.
        setText(state == 3 ? "Downloaded" : "Download");
    }

    @Override
    protected void onDraw(Canvas c) {
        paint.setColor(0xFFB0BEC5);
        c.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(0xFF2196F3);
        // Width 300 and value 40 fill 120 pixels.
        c.drawRect(0, 0, getWidth() * progressValues[0] / 100, getHeight(), paint);
        // Calling super last draws the text over both bars.
        super.onDraw(c);
    }
}
