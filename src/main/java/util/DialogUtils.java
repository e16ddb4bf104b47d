/*
 * Helpers that log an analytics event through MobclickAgent, open WallpaperSetActivity with a
 * theme record under the extra "wallpaper_data", and build a toast.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;
import com.umeng.analytics.MobclickAgent;
import com.welrovan.theme.store.WallpaperSetActivity;
import app.dispatch.IntentStarter;

public final class DialogUtils {
  public static void logEvent(Context context, String event) {
    MobclickAgent.onEvent(context, event);
  }

  public static void startWallpaperDetail(Context context, bean.ThemeInfo info) {
    IntentStarter.start(context, new Intent(context, WallpaperSetActivity.class).putExtra("wallpaper_data", info));
  }

  public static Toast makeToast(Context context, int duration, String text) {
    // The toast is only created, not shown; the caller must call show().
    return Toast.makeText(context, text, duration);
  }
}
