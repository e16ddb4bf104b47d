/*
 * Lists saved wallpapers from a folder on external storage and keeps like counts and liked flags
 * in a private preferences file.
 */
package storage;
import android.content.*;
import android.os.Environment;
import bean.ThemeInfo;
import java.io.File;
import java.util.ArrayList;
public class ThemeStorage {
  static File wallpapers;
  public static void init() {
    wallpapers = new File(Environment.getExternalStorageDirectory(), ".ThemePlay/wallpaper");
    wallpapers.mkdirs();
  }
  public static ArrayList<ThemeInfo> getSavedWallpapers() {
    // The folder is set up lazily on first use.
    if (wallpapers == null) init();
    ArrayList<ThemeInfo> list = new ArrayList<>();
    File[] files = wallpapers.listFiles();
    // listFiles gives null for a missing or unreadable folder, which yields an empty list.
    if (files != null) for (File f : files) list.add(new ThemeInfo(f.getName(), f.getPath()));
    return list;
  }
  static SharedPreferences likes(Context c) { return c.getSharedPreferences("theme_likes", Context.MODE_PRIVATE); }
  /**
   * The count is based on the likeCount passed in, not on the stored value: likeCount 4 stores 5.
   */
  public static void addLike(Context c, model.ThemeInfo info) { likes(c).edit().putInt("count_" + info.themeKey, info.likeCount + 1).apply(); }
  public static void removeLike(Context c, model.ThemeInfo info) {
    // A count of 0 stays 0 instead of going to -1.
    likes(c).edit().putInt("count_" + info.themeKey, Math.max(0, info.likeCount - 1)).apply();
  }
  public static void setLiked(Context c, String themeKey, boolean liked) { likes(c).edit().putBoolean("liked_" + themeKey, liked).apply(); }
}
