/*
 * Declares a single onPause method for its implementers to supply.
 */
package lifecycle;

public interface PauseListener {
  void onPause();
}
