// Stand-in for GIF library's animation listener: told each time the animation completes a loop
package pl.droidsonroids.gif;

public interface AnimationListener {
  void onAnimationCompleted(int loopNumber);
}
