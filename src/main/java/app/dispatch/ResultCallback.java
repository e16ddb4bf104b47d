/*
 * Callback that receives one result string.
 */
package app.dispatch;

public interface ResultCallback {
  void back(String result);
}
