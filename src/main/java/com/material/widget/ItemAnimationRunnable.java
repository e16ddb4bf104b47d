/*
 * Kind 0 makes the view visible and fades it in from transparent; any other kind hides it at once.
 */
package com.material.widget;
import android.view.*;
public final class ItemAnimationRunnable implements Runnable {
  final int kind;
  View target;
  public ItemAnimationRunnable(int kind, View target) {
    this.kind = kind;
    this.target = target;
  }
  @Override public void run() {
    if (kind == 0) {
      target.setAlpha(0);
      target.setVisibility(View.VISIBLE);
      target.animate().alpha(1);
    } else {
      target.setVisibility(View.GONE);
    }
  }
}
