/*
 * Callback with no arguments, told of a network change.
 */
package app.dispatch;

public interface NetworkListener {
  void onChange();
}
