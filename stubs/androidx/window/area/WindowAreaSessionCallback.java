// Stand-in for AndroidX WindowAreaSessionCallback
package androidx.window.area;

public interface WindowAreaSessionCallback {
  void onSessionStarted(WindowAreaSession session);
  void onSessionEnded(Throwable t);
}
