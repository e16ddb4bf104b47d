/*
 * Hides the animated View when the animation ends: kind 1 makes it GONE, freeing its layout space,
 * and any other kind makes it INVISIBLE.
 */
package anim;

import android.animation.*;
import android.view.View;

public final class FadeListener extends AnimatorListenerAdapter {
  final int kind;

  public FadeListener(int kind) {
    this.kind = kind;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    ((View) ((ObjectAnimator) animation).getTarget()).setVisibility(kind == 1 ? View.GONE : View.INVISIBLE);
  }
}
