/*
 * Listener with no callbacks; factory returns that same listener instance for every request.
 */
package app.core2;

public class EventListener {
  public static final EventListener NONE = new EventListener();

  public static EventListenerFactory factory(EventListener listener) {
    return request -> listener;
  }
}
