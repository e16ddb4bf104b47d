/*
 * Small UI helpers: a wallpaper check against stored preferences, a dialog theme chosen by night
 * mode, short toasts and a file existence test.
 */
package ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Environment;
import android.widget.Toast;
import java.io.File;

public final class UiUtils {
  /**
   * The path is built once when the class loads, from the external storage root.
   */
  public static String themeDir = Environment.getExternalStorageDirectory().getPath() + "/Themes/";

  // True when the item is the applied wallpaper, so new files of it are applied again.
  public static boolean check(Context context, String name) {
    // name must be non-null. A missing preference gives null, so the result is then false.
    return name.equals(settings.SettingsStore.prefs(context).getString("current_wallpaper", null));
  }

  public static int getDialogTheme(Context context) {
    // Only the night bits of uiMode are kept. Night yes picks the dark DeviceDefault alert theme,
    // and anything else picks the light one.
    boolean night = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    return night ? android.R.style.Theme_DeviceDefault_Dialog_Alert : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
  }

  public static void showToast(Context context, String text) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
  }

  public static boolean fileExists(String path) {
    return new File(path).exists();
  }
}
