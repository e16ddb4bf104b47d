/*
 * Shows a button whose clicks go to ClickActionListener with code 6. On each resume, the screen
 * closes if applyRequested is set and this package's live wallpaper is active.
 */
package com.tcg.libgdxwallpaper;
import android.app.*;
import android.content.*;
import android.os.*;
import app.actions2.ClickActionListener;
import com.model.creative.launcher.R;
import static a.UiUtils.*;
public class MainActivity extends Activity {
  public boolean applyRequested;
  @Override protected void onCreate(Bundle b) {
    super.onCreate(b);
    setContentView(button(this, R.string.set_live_wallpaper, new ClickActionListener(this, 6)));
  }
  @Override protected void onResume() {
    super.onResume();
    // onResume also runs when the wallpaper chooser returns, so the screen closes only after the
    // wallpaper was applied.
    if (applyRequested && isLiveWallpaperActive()) finish();
  }
  public boolean isLiveWallpaperActive() {
    WallpaperInfo info = WallpaperManager.getInstance(this).getWallpaperInfo();
    // A static wallpaper has null info, so it counts as not active.
    return info != null && getPackageName().equals(info.getPackageName());
  }
  public static void setLiveWallpaper(MainActivity a) {
    try {
      a.startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
    } catch (Exception e) {
      a.applyRequested = false;
    }
  }
}
