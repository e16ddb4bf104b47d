/*
 * Supplies the event listener to use for the given request.
 */
package app.core2;

public interface EventListenerFactory {
  EventListener create(HttpRequest request);
}
