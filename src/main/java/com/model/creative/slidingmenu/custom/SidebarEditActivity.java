/*
 * Shows one cancel button whose clicks go to ClickActionListener with code 8, using the dark or
 * light device theme chosen by the isDark extra.
 */
package com.model.creative.slidingmenu.custom;
import android.app.*;
import android.os.*;
import app.actions2.ClickActionListener;
import static a.UiUtils.*;
public class SidebarEditActivity extends Activity {
  @Override protected void onCreate(Bundle b) {
    // The theme must be set before super.onCreate so that the window is built with it; the theme
    // is light when the extra is absent.
    setTheme(getIntent().getBooleanExtra("isDark", false) ? android.R.style.Theme_DeviceDefault : android.R.style.Theme_DeviceDefault_Light);
    super.onCreate(b);
    setContentView(button(this, android.R.string.cancel, new ClickActionListener(this, 8)));
  }
}
