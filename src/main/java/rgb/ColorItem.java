/*
 * Color swatch for one slot of the RGB light activity. It shows activity.colors[index] and, on
 * click, opens a dialog of eight named colors. The picked ARGB value goes to an ActivityDelegate
 * of kind 0.
 */
package rgb;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import com.liveeffectlib.colorpicker.OnColorChangedListener;
import com.liveeffectlib.rgbLight.RGBLightSettingActivity;
import app.core.ActivityDelegate;

public final class ColorItem {
  /**
   * PALETTE and NAMES are parallel arrays: dialog row which maps to PALETTE[which], so row 3,
   * Green, gives 0xFF00FF00.
   */
  static final int[] PALETTE = {0xFFFF0000, 0xFFFF8000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFFFFFF};
  static final String[] NAMES = {"Red", "Orange", "Yellow", "Green", "Cyan", "Blue", "Magenta", "White"};
  public final ImageView colorView;
  public final RGBLightSettingActivity activity;
  public final int index;

  public ColorItem(RGBLightSettingActivity activity, int index) {
    this.activity = activity;
    this.index = index;
    colorView = new ImageView(activity);
    // The drawable is set once here; it is not redrawn in this class when a color is picked.
    colorView.setImageDrawable(new ColorDrawable(activity.colors[index]));
    OnColorChangedListener listener = new ActivityDelegate(this, 0);
    colorView.setOnClickListener(v -> new AlertDialog.Builder(activity)
        .setItems(NAMES, (d, which) -> listener.onColorChanged(PALETTE[which])).show());
  }
}
