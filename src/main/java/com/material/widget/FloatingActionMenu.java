/*
 * Treats its last inflated child as the menu button and the others as items hidden until opened;
 * close reverses the button's animator and hides each item on the main thread.
 */
package com.material.widget;
import android.animation.*;
import android.content.*;
import android.os.*;
import android.util.*;
import android.view.*;
import android.widget.*;
import app.actions2.ClickActionListener;
import callback.TargetCallback;
import menu.MenuAnimation;
public class FloatingActionMenu extends LinearLayout {
  public boolean opened;
  public MenuAnimation menuAnimation;
  public long animationDuration = 300;
  public int buttonCount, animationDelay = 50;
  public View menuButton;
  public Handler handler = new Handler(Looper.getMainLooper());
  public FloatingActionMenu(Context c, AttributeSet a) {
    super(c, a);
    setOrientation(VERTICAL);
  }
  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Needs at least one child, since the last one becomes the button; the count is fixed at
    // inflation.
    buttonCount = getChildCount();
    menuButton = getChildAt(buttonCount - 1);
    menuAnimation = new MenuAnimation(menuButton);
    menuButton.setOnClickListener(new ClickActionListener(this, 2));
    for (int i = 0; i < buttonCount - 1; i++) getChildAt(i).setVisibility(GONE);
  }
  public void close() {
    opened = false;
    // The cast chain assumes the animation's holder wraps a ValueAnimator; restarting it from
    // toValue back to fromValue plays the opening motion in reverse.
    ValueAnimator a = (ValueAnimator) ((TargetCallback) menuAnimation.animatorHolder.animatorWrapper).target;
    a.cancel();
    a.setFloatValues(menuAnimation.toValue, menuAnimation.fromValue);
    a.start();
    for (int i = 0; i < buttonCount; i++) {
      View v = getChildAt(i);
      if (v != menuButton) handler.post(new ItemAnimationRunnable(1, v));
    }
  }
}
