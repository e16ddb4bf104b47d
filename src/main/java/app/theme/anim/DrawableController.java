/*
 * Holds the start and end colours that AnimatedDrawable blends between.
 */
package app.theme.anim;
public class DrawableController {
  public final int fromColor, toColor;
  public DrawableController(int fromColor, int toColor) {
    this.fromColor = fromColor;
    this.toColor = toColor;
  }
}
