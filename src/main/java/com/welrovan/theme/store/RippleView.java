/*
 * A text view with the theme's selectable background that reports taps to an ExtraCallback.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;
import callback.ExtraCallback;

public class RippleView extends TextView {
  public ExtraCallback callback;

  public RippleView(Context context, ExtraCallback callback) {
    super(context);
    this.callback = callback;
    TypedValue v = new TypedValue();
    context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, v, true);
    setBackgroundResource(v.resourceId);
    // The callback runs 200 ms after the tap and is read only then, so replacing it in the
    // meantime takes effect.
    setOnClickListener(view -> postDelayed(() -> this.callback.onComplete(this), 200));
  }
}
