/*
 * Shows a two-state Wi-Fi icon read from WifiManager at construction. It registers a
 * DispatchReceiver for Wi-Fi state broadcasts between attach and detach.
 */
package switches;

import android.content.*;
import android.net.wifi.WifiManager;
import android.widget.ImageView;
import com.model.creative.launcher.R;
import widget.dispatch.DispatchReceiver;

// Shows whether Wi-Fi is enabled, and follows its state broadcast while attached.
public class WifiSwitch extends ImageView {
  public final ImageView icon = this;
  public final int[] icons = {R.drawable.sw_off, R.drawable.sw_on};
  public final WifiManager wifiManager;
  final DispatchReceiver receiver = new DispatchReceiver(this, 3);
  public WifiSwitch(Context context) {
    super(context);
    wifiManager = context.getApplicationContext().getSystemService(WifiManager.class);
    // Only WIFI_STATE_ENABLED shows the on icon. Enabling, disabling and unknown all show off.
    setImageResource(icons[wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED ? 1 : 0]);
  }
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Registration is paired with the unregister in onDetachedFromWindow. Unregistering a receiver
    // that was never registered throws IllegalArgumentException.
    getContext().registerReceiver(receiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION), Context.RECEIVER_NOT_EXPORTED);
  }
  @Override
  protected void onDetachedFromWindow() {
    getContext().unregisterReceiver(receiver);
    super.onDetachedFromWindow();
  }
}
