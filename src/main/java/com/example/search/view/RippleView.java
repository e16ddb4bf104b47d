/*
 * Frame with the theme's selectable background as its foreground. A click runs the listener after
 * 200 ms, so the press feedback shows first.
 */
package com.example.search.view;

import android.content.Context;
import android.util.TypedValue;
import android.widget.FrameLayout;
import ripple.OnRippleCompleteListener;

public class RippleView extends FrameLayout {
  public OnRippleCompleteListener listener;

  public RippleView(Context context, OnRippleCompleteListener listener) {
    super(context);
    this.listener = listener;
    TypedValue v = new TypedValue();
    context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, v, true);
    setForeground(context.getDrawable(v.resourceId));
    // The listener is read when the delay ends, so a listener replaced in between gets the call.
    setOnClickListener(view -> postDelayed(() -> this.listener.onComplete(this), 200));
  }
}
