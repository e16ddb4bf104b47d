/*
 * Tracks network availability: it reads the active network once at construction, then registers a
 * connectivity receiver that release must unregister with the same context.
 */
package app.dispatch;
import android.content.*;
import android.net.*;
import java.util.*;
public class NetworkMonitor {
  public boolean available;
  public ArrayList<NetworkListener> listeners = new ArrayList<>();
  SystemEventReceiver receiver = new SystemEventReceiver(this, 0);
  public NetworkMonitor(Context c) {
    NetworkInfo n = ((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    // With no active network the lookup gives null, so available starts false.
    available = n != null && n.isAvailable();
    c.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_NOT_EXPORTED);
  }
  public void release(Context c) { c.unregisterReceiver(receiver); }
}
