/*
 * A Wi-Fi quick tile. Each attach refreshes the icon from the current WifiManager state and
 * registers a receiver for Wi-Fi state broadcasts until detach.
 */
package tiles;
import android.content.*;
import android.net.wifi.*;
import android.util.*;
import android.widget.*;
import app.dispatch.SystemEventReceiver;
import com.model.creative.launcher.R;
// Wi-Fi tile: state 0 off, 1 on, 2 switching.
public class ToggleTile extends ImageView {
  public final ImageView iconView = this;
  public final int[] icons = {R.drawable.quick_wifi_off, R.drawable.quick_wifi_on};
  SystemEventReceiver receiver = new SystemEventReceiver(this, 4);
  /**
   * The constructor takes an AttributeSet so the tile can be inflated from an XML layout.
   */
  public ToggleTile(Context c, AttributeSet a) { super(c, a); }
  public int getState() {
    int s = ((WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getWifiState();
    // Every state other than enabled or disabled, such as enabling, disabling or unknown, maps to
    // 2.
    return s == WifiManager.WIFI_STATE_ENABLED ? 1 : s == WifiManager.WIFI_STATE_DISABLED ? 0 : 2;
  }
  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // State 2 shows the off icon, since icons holds only off and on.
    setImageResource(icons[getState() == 1 ? 1 : 0]);
    getContext().registerReceiver(receiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION), Context.RECEIVER_NOT_EXPORTED);
  }
  @Override protected void onDetachedFromWindow() {
    getContext().unregisterReceiver(receiver);
    super.onDetachedFromWindow();
  }
}
