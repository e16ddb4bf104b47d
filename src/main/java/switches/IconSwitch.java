package switches;

import android.content.Context;
import android.widget.ImageView;
import widget.dispatch.DispatchRunnable;

// An icon that starts on the first of its icons.
public class IconSwitch extends ImageView {
  public final ImageView icon = this;
  public final int[] icons;
  public IconSwitch(Context context, int[] icons) {
    super(context);
    this.icons = icons;
    post(new DispatchRunnable(this));
  }
}
