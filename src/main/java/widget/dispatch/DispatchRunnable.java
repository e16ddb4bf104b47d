/*
 * Runs one deferred action chosen by kind against a stored target and integer value. The action is
 * switching Bluetooth on or off, setting a color panel's color, applying a layer type to a sliding
 * menu's content and menu views, or showing one of an icon switch's icons. The constructors fix
 * kind and value, and the general one takes a View for kinds 1 and 2.
 */
package widget.dispatch;

import android.bluetooth.BluetoothAdapter;
import android.util.Log;
import android.view.View;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.model.creative.slidingmenu.lib.SlidingMenu;

import switches.IconSwitch;

/**
 * 统一调度Runnable
 */
public final class DispatchRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final int value;

  public DispatchRunnable(View view, int value, int kind) {
    this.kind = kind;
    this.target = view;
    this.value = value;
  }

  /**
   * Kind 0: a value of 1 enables the adapter and any other value disables it.
   */
  public DispatchRunnable(int value, BluetoothAdapter adapter) {
    this.kind = 0;
    this.value = value;
    this.target = adapter;
  }

  /**
   * Kind 3 with value 0, so run always shows the first icon.
   */
  public DispatchRunnable(IconSwitch holder) {
    this.kind = 3;
    this.target = holder;
    this.value = 0;
  }

  @Override
  public void run() {
    boolean hardware = true;
    switch (kind) {
      case 0: {
        BluetoothAdapter adapter = (BluetoothAdapter) this.target;
        if (this.value == 1) {
          adapter.enable();
        } else {
          adapter.disable();
        }
      }
      break;
      case 1: {
        ColorPanelView cpv = (ColorPanelView) this.target;
        cpv.setColor(this.value);
      }
      break;
      case 2: {
        SlidingMenu sm = (SlidingMenu) this.target;
        // Value 2 is View.LAYER_TYPE_HARDWARE; the flag feeds only the log line, while the raw
        // value is applied to both views.
        if (this.value != 2) {
          hardware = false;
        }
        Log.v("SlidingMenu", "changing layerType. hardware? " + hardware);
        sm.content.view.setLayerType(this.value, null);
        sm.menu.view.setLayerType(this.value, null);
      }
      break;
      default: {
        IconSwitch holder = (IconSwitch) this.target;
        // Every kind other than 0 to 2 lands here, and value must be a valid index into icons.
        holder.icon.setImageResource(holder.icons[this.value]);
      }
      break;
    }
  }
}
