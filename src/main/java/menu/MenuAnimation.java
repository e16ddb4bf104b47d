/*
 * Builds a ValueAnimator that sets the button's rotation on every update and hands it, through a
 * TargetCallback of kind 0, to a Holder. The fields offer a 0 to 135 range and an overshoot
 * interpolator.
 */
package menu;
import android.animation.*;
import android.view.*;
import android.view.animation.*;
import callback.TargetCallback;
public class MenuAnimation {
  public final Holder animatorHolder;
  public float fromValue = 0, toValue = 135;
  public TimeInterpolator interpolator = new OvershootInterpolator();
  public MenuAnimation(View button) {
    ValueAnimator a = new ValueAnimator();
    // The cast to Float means the animator must run with float values.
    a.addUpdateListener(u -> button.setRotation((Float) u.getAnimatedValue()));
    animatorHolder = new Holder(new TargetCallback(a, 0));
  }
  public static class Holder {
    public final Object animatorWrapper;
    Holder(Object w) { animatorWrapper = w; }
  }
}
