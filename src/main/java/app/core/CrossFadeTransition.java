/*
 * Replaces an ImageView's drawable with the new one through a TransitionDrawable that fades
 * between them over the given number of milliseconds.
 */
package app.core;

import android.graphics.Color;
import android.graphics.drawable.*;
import android.widget.ImageView;
import request.ViewAdapter;

public final class CrossFadeTransition implements Transition {
  final int duration;
  final boolean crossFade;

  public CrossFadeTransition(int duration, boolean crossFade) {
    this.duration = duration;
    this.crossFade = crossFade;
  }

  @Override
  public boolean transition(Object current, ViewAdapter adapter) {
    ImageView view = (ImageView) adapter.view;
    Drawable previous = view.getDrawable();
    TransitionDrawable drawable = new TransitionDrawable(new Drawable[]{
        previous != null ? previous : new ColorDrawable(Color.TRANSPARENT), (Drawable) current});
    // When false, the first layer stays fully drawn underneath while the second fades in over it.
    drawable.setCrossFadeEnabled(crossFade);
    drawable.startTransition(duration);
    view.setImageDrawable(drawable);
    // true tells the caller that this method has already set the view's image.
    return true;
  }
}
