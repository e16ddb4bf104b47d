/*
 * Shows an airplane-mode icon read at construction. A DispatchReceiver is registered for the
 * airplane-mode broadcast between attach and detach.
 */
package toggles;

import android.content.*;
import android.provider.Settings;
import android.widget.ImageView;
import com.model.creative.launcher.R;
import widget.dispatch.DispatchReceiver;

// Shows whether airplane mode is on, and follows its broadcast while attached.
public class ReceiverToggle extends ImageView {
  public final ImageView icon = this;
  public final int[] icons = {R.drawable.sw_off, R.drawable.sw_on};
  final DispatchReceiver receiver = new DispatchReceiver(this);
  public ReceiverToggle(Context context) {
    super(context);
    // The setting value indexes icons directly: 0 shows off and 1 shows on.
    setImageResource(icons[getState()]);
  }
  public int getState() {
    // This is a Settings.Global value, and an unset value reads as 0.
    return Settings.Global.getInt(getContext().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
  }
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Registration is paired with the unregister in onDetachedFromWindow, which throws if the
    // receiver was never registered.
    getContext().registerReceiver(receiver, new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED), Context.RECEIVER_NOT_EXPORTED);
  }
  @Override
  protected void onDetachedFromWindow() {
    getContext().unregisterReceiver(receiver);
    super.onDetachedFromWindow();
  }
}
