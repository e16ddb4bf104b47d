/*
 * Listens for apps being added, removed or changed, and for apps on external storage becoming
 * available or unavailable, with one receiver registered under two filters. getCallbacks returns
 * the callback list itself, not a copy. release unregisters that receiver, which covers both
 * registrations.
 */
package apps;
import android.content.*;
import app.dispatch.SystemEventReceiver;
import java.util.*;
public class AppTracker {
  ArrayList<Object> callbacks = new ArrayList<>();
  SystemEventReceiver receiver = new SystemEventReceiver(this, 3);
  public AppTracker(Context c) {
    IntentFilter f = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
    f.addAction(Intent.ACTION_PACKAGE_REMOVED);
    f.addAction(Intent.ACTION_PACKAGE_CHANGED);
    // Package broadcasts carry a package: data URI, so without this scheme the first filter would
    // match none of them.
    f.addDataScheme("package");
    c.registerReceiver(receiver, f, Context.RECEIVER_NOT_EXPORTED);
    // The external-apps broadcasts carry no data URI, so they need a second filter without the
    // scheme.
    f = new IntentFilter(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE);
    f.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE);
    c.registerReceiver(receiver, f, Context.RECEIVER_NOT_EXPORTED);
  }
  public Collection<Object> getCallbacks() { return callbacks; }
  public void addCallback(AppCallback callback) { callbacks.add(callback); }
  public void release(Context c) { c.unregisterReceiver(receiver); }
}
