/*
 * Shows screen brightness as one of four icons chosen by getMode. The icon is set once at
 * construction. Two DispatchObservers watch the brightness mode and level settings, but only
 * between attach and detach.
 */
package switches;

import android.content.*;
import android.os.Handler;
import android.provider.Settings;
import android.widget.ImageView;
import com.model.creative.launcher.R;
import widget.dispatch.DispatchObserver;

// Shows the screen brightness mode, and follows the brightness settings while attached.
public class ModeSwitch extends ImageView {
  public final ImageView icon = this;
  public final int[] icons = {R.drawable.sw_on, R.drawable.sw_off, R.drawable.sw_mid, R.drawable.sw_high};
  /**
   * Each observer gets its own Handler, bound to the looper of the thread that builds the view.
   */
  final DispatchObserver observer = new DispatchObserver(this, new Handler(), 1), levelObserver = new DispatchObserver(this, new Handler(), 2);
  public ModeSwitch(Context context) {
    super(context);
    setImageResource(icons[getMode()]);
  }
  // 0 automatic, 1 to 3 low, middle and high manual brightness
  public int getMode() {
    ContentResolver r = getContext().getContentResolver();
    // A mode value of 1 is automatic brightness, shown with icon 0.
    if (Settings.System.getInt(r, Settings.System.SCREEN_BRIGHTNESS_MODE, 0) == 1) return 0;
    // Level 0 to 85 gives 1, 86 to 171 gives 2, and 172 or more gives 3, because min caps the band
    // at 2. An unset level defaults to 100, giving mode 2.
    return 1 + Math.min(2, Settings.System.getInt(r, Settings.System.SCREEN_BRIGHTNESS, 100) / 86);
  }
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    ContentResolver r = getContext().getContentResolver();
    // Registration sits in onAttachedToWindow so that it pairs with the unregister calls in
    // onDetachedFromWindow.
    r.registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE), false, observer);
    r.registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), false, levelObserver);
  }
  @Override
  protected void onDetachedFromWindow() {
    // Both observers are unregistered before super so that no setting change reaches a detached
    // view.
    getContext().getContentResolver().unregisterContentObserver(observer);
    getContext().getContentResolver().unregisterContentObserver(levelObserver);
    super.onDetachedFromWindow();
  }
}
