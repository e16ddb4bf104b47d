// Stand-in for AndroidX WindowAreaControllerImpl: session callbacks
package androidx.window.area;

public class WindowAreaControllerImpl {
  public static void a(WindowAreaSessionCallback callback) { callback.onSessionEnded(null); }
  public static class RearDisplaySessionConsumer {
    private final WindowAreaSessionCallback callback;
    public RearDisplaySessionConsumer(WindowAreaSessionCallback callback) { this.callback = callback; }
    public static void a(RearDisplaySessionConsumer consumer, WindowAreaSession session) { consumer.callback.onSessionStarted(session); }
  }
}
