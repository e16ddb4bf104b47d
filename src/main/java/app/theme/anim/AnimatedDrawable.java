/*
 * Drawable that fills its whole canvas with one colour, animated between a controller's two
 * colours. start runs a 0-to-1 ValueAnimator whose update listener holds this drawable and the
 * controller, and applyProgress blends the two colours channel by channel in ARGB.
 */
package app.theme.anim;
import android.animation.*;
import android.graphics.*;
import android.graphics.drawable.Drawable;
public class AnimatedDrawable extends Drawable {
  final Paint paint = new Paint();
  public void start(DrawableController c, long duration) {
    ValueAnimator a = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
    a.addUpdateListener(new DrawableAnimListener(this, c));
    a.start();
  }
  public void applyProgress(float progress, DrawableController c, boolean reverse) {
    // reverse flips the fraction: progress 0.25 reversed gives 0.75, three quarters of the way
    // from fromColor to toColor.
    paint.setColor((int) new ArgbEvaluator().evaluate(reverse ? 1 - progress : progress, c.fromColor, c.toColor));
  }
  public void draw(Canvas canvas) { canvas.drawPaint(paint); }
  public void setAlpha(int alpha) { paint.setAlpha(alpha); }
  public void setColorFilter(ColorFilter cf) { paint.setColorFilter(cf); }
  public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
