/*
 * Callback that takes one integer action code, whose meaning is up to each implementer.
 */
package action;

public interface ActionCallback {
  void onAction(int action);
}
