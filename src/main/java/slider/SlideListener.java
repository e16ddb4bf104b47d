/*
 * Callback that is given an integer value each time it changes.
 */
package slider;

public interface SlideListener {
  void onValueChanged(int value);
}
