package app.core2;

public interface EventListenerFactory {
  EventListener create(Request2 request);
}
