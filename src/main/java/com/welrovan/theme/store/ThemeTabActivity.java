/*
 * Shows a sort button above the installed and store theme lists. Both lists load on create, and
 * the screen listens for theme install and uninstall broadcasts until it is destroyed.
 */
package com.welrovan.theme.store;
import android.app.*;
import android.os.*;
import app.actions2.ClickActionListener;
import app.dispatch.SystemEventReceiver;
import com.welrovan.theme.ThemeUtils;
import static a.UiUtils.*;
public class ThemeTabActivity extends Activity {
  public boolean refreshing;
  public ThemeListView localView, onlineView;
  SystemEventReceiver receiver = new SystemEventReceiver(this, 6);
  @Override protected void onCreate(Bundle b) {
    super.onCreate(b);
    setContentView(column(this, button(this, R.string.theme_sort, new ClickActionListener(this, 13)),
        localView = fill(new ThemeListView(this, false)), onlineView = fill(new ThemeListView(this, true))));
    registerReceiver(receiver, ThemeUtils.themeFilter(), RECEIVER_NOT_EXPORTED);
    localView.reload();
    onlineView.reload();
  }
  @Override protected void onDestroy() {
    unregisterReceiver(receiver);
    super.onDestroy();
  }
}
