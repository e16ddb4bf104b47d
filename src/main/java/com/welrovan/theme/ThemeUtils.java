/*
 * Static helpers for theme state: the store address, an in-memory liked list, and the "theme_pref"
 * preferences holding the applied package and per-theme like data. It also supplies the broadcasts
 * that the theme screens listen for.
 */
package com.welrovan.theme;
import android.content.*;
import android.net.*;
import java.util.*;
public class ThemeUtils {
  // Theme store address: system property theme.store.url.
  public static String storeUrl = System.getProperty("theme.store.url", "http://127.0.0.1:8080/");
  /**
   * Shared process-wide; addLike keeps it free of duplicates by equals.
   */
  public static final ArrayList<Object> likedThemes = new ArrayList<>();
  static SharedPreferences prefs(Context c) { return c.getSharedPreferences("theme_pref", Context.MODE_PRIVATE); }
  public static IntentFilter themeFilter() {
    // Matches the install and uninstall actions; NewThemeTabActivity listens for the uninstall one
    // too.
    IntentFilter f = new IntentFilter("com.welrovan.themeaction_installed_theme");
    f.addAction("com.welrovan.themeaction_uninstalled_theme");
    return f;
  }
  public static boolean isNetworkAvailable(Context c) {
    NetworkInfo n = ((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    // No active network gives null, so false.
    return n != null && n.isConnected();
  }
  public static boolean isInstalled(Context c, String pkg) {
    try {
      return c.getPackageManager().getPackageInfo(pkg, 0) != null;
    } catch (Exception e) {
      return false;
    }
  }
  public static String getThemePackage(Context c) { return prefs(c).getString("theme_package", null); }
  public static void saveThemePackage(Context c, String pkg) { prefs(c).edit().putString("theme_package", pkg).apply(); }
  public static void saveThemeName(Context c, String name) { prefs(c).edit().putString("theme_name", name).apply(); }
  public static void addLike(Context c, Object theme) {
    if (!likedThemes.contains(theme)) likedThemes.add(theme);
    favoritesChanged(c);
  }
  public static void removeLike(Context c, Object theme) {
    likedThemes.remove(theme);
    favoritesChanged(c);
  }
  static void favoritesChanged(Context c) {
    // setPackage keeps the broadcast inside this app.
    c.sendBroadcast(new Intent("action_favorite_data_change").setPackage(c.getPackageName()));
  }
  /**
   * Keys "liked_<id>" and "like_count_<id>" are the ones ThemeDetailActivity reads back.
   */
  public static void setLiked(Context c, Object themeId, boolean liked) { prefs(c).edit().putBoolean("liked_" + themeId, liked).apply(); }
  public static void saveLikeCount(Context c, int count, Object themeId) { prefs(c).edit().putInt("like_count_" + themeId, count).apply(); }
}
