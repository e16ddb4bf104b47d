/*
 * getState reads the rotation setting and showState turns it into an icon. A content observer
 * watches that setting's URI between attach and detach.
 */
package toggles;

import android.content.Context;
import android.provider.Settings;
import android.widget.ImageView;
import com.model.creative.launcher.R;
import widget.dispatch.DispatchObserver;

// Shows whether the screen rotates with the device, and follows the setting while attached.
public class ObserverToggle extends ImageView {
  final int[] icons = {R.drawable.sw_off, R.drawable.sw_on};
  final DispatchObserver observer = new DispatchObserver(this);
  public ObserverToggle(Context context) {
    super(context);
    showState(getState());
  }
  public int getState() {
    // An unset setting reads as 0, which shows the off icon.
    return Settings.System.getInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
  }
  public void showState(int state) {
    // The state is used directly as an index, so only 0 and 1 fit the two-entry array.
    setImageResource(icons[state]);
  }
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // This is paired with the unregister in onDetachedFromWindow, so the observer is only active
    // while the view is shown.
    getContext().getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, observer);
  }
  @Override
  protected void onDetachedFromWindow() {
    getContext().getContentResolver().unregisterContentObserver(observer);
    super.onDetachedFromWindow();
  }
}
