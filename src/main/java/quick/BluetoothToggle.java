/*
 * ImageView showing Bluetooth as icons[0] when off and icons[1] when on, read from the default
 * adapter at construction. A click posts a DispatchRunnable of kind 1 when the adapter is off and
 * kind 0 when it is on. While attached to a window, a SystemEventReceiver listens for adapter
 * state changes.
 */
package quick;
import android.bluetooth.*;
import android.content.*;
import android.util.*;
import android.widget.*;
import app.dispatch.SystemEventReceiver;
import com.model.creative.launcher.R;
public class BluetoothToggle extends ImageView {
  public final ImageView iconView = this;
  public final int[] icons = {R.drawable.quick_bluetooth_off, R.drawable.quick_bluetooth_on};
  public final Object context;
  SystemEventReceiver receiver = new SystemEventReceiver(this);
  public BluetoothToggle(Context c, AttributeSet a) {
    super(c, a);
    context = c;
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    // A device without an adapter shows the off icon.
    setImageResource(icons[adapter != null && adapter.isEnabled() ? 1 : 0]);
    setOnClickListener(v -> {
      BluetoothAdapter b = BluetoothAdapter.getDefaultAdapter();
      // The adapter is fetched again on each click, and nothing is posted when there is none.
      if (b != null) post(new widget.dispatch.DispatchRunnable(b.isEnabled() ? 0 : 1, b));
    });
  }
  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The receiver is registered on attach and unregistered on detach, so the two calls must stay
    // paired.
    getContext().registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED), Context.RECEIVER_NOT_EXPORTED);
  }
  @Override protected void onDetachedFromWindow() {
    getContext().unregisterReceiver(receiver);
    super.onDetachedFromWindow();
  }
}
