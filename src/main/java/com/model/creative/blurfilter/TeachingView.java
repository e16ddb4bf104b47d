/*
 * Stacks a faint vertical line and a hand image at the bottom centre and moves the hand up and
 * down for as long as the view is attached.
 */
package com.model.creative.blurfilter;
import android.animation.*;
import android.content.*;
import android.util.*;
import android.view.*;
import android.widget.*;
import app.dispatch.TaskRunner;
import com.model.creative.launcher.R;
// Guide: a hand swipes up and down and the line under it follows (TaskRunner type 7).
public class TeachingView extends RelativeLayout {
  public View lineView, handView;
  ObjectAnimator animator;
  public TeachingView(Context c, AttributeSet a) {
    super(c, a);
    setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    float d = getResources().getDisplayMetrics().density;
    // Sizes are in dp, scaled to pixels by the density.
    addView(lineView = new View(c), new LayoutParams((int) (2 * d), (int) (80 * d)));
    lineView.setBackgroundColor(0x80FFFFFF);
    addView(handView = new View(c), new LayoutParams((int) (48 * d), (int) (48 * d)));
    handView.setBackgroundResource(R.drawable.teaching_hand);
    // The hand moves 160 dp upward, which is 320 pixels at density 2, over 1500 ms each way and
    // reverses forever.
    animator = ObjectAnimator.ofFloat(handView, "translationY", 0, -160 * d);
    animator.setDuration(1500);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.setRepeatMode(ValueAnimator.REVERSE);
    animator.addUpdateListener(u -> new TaskRunner(7, getResources().getDisplayMetrics(), this).run());
  }
  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    animator.start();
  }
  @Override protected void onDetachedFromWindow() {
    // Cancelling on detach stops the endless animator from running off screen.
    animator.cancel();
    super.onDetachedFromWindow();
  }
}
