package receivers;

import android.content.*;
import com.welrovan.theme.store.MineTabActivity;

public class ThemeReceiver extends BroadcastReceiver {
  public final Object target;
  public final int kind;
  public ThemeReceiver(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }
  // kind 6: themes or the user's data changed, so the tab screen reloads its lists on its next start.
  @Override
  public void onReceive(Context context, Intent intent) {
    if (kind == 6) ((MineTabActivity) target).needsRefresh = true;
  }
}
