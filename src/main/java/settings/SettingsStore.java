/*
 * Static helpers for a private settings preferences file, the app's wallpapers folder, video
 * metadata, a weather fetch and a Toast handler patch. A saved wallpaper item is stored as
 * type:path under wallpaper_ plus its name. The applied item is stored as current_wallpaper and
 * current_wallpaper_path.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;
import com.lib.request.Request;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.weather.widget.WeatherRequest;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import app.core2.ClientBuilder;
import app.core2.ClientConfig;
import app.core2.HttpResponse;
import app.core2.Headers;
import app.core2.HttpRequest;

public final class SettingsStore {
  public static SharedPreferences prefs(Context context) {
    // All of these settings share one private file named settings.
    return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
  }

  public static String getPath(Context context, String name) {
    // For example, the name beach gives <filesDir>/wallpapers/beach.
    return new File(context.getFilesDir(), "wallpapers/" + name).getPath();
  }

  public static ArrayList getFiles(Context context, int type, String name) {
    ArrayList<String> files = new ArrayList<>();
    // listFiles gives null when the folder is missing or not a directory, and that case yields an
    // empty list.
    File[] list = new File(getPath(context, name)).listFiles();
    for (File f : list == null ? new File[0] : list) {
      files.add(f.getPath());
    }
    // sort(null) uses natural String order, so paths sort character by character: img10.jpg comes
    // before img2.jpg.
    files.sort(null);
    return files;
  }

  public static boolean isImageList(ArrayList files) {
    for (Object f : files) {
      // The whole lowercased path must match, so a.JPG and b.jpeg pass, while c.gif or a.png.bak
      // fails the whole list.
      if (!f.toString().toLowerCase().matches(".*\\.(jpe?g|png|webp)")) {
        return false;
      }
    }
    // An empty list does not count as an image list.
    return !files.isEmpty();
  }

  public static void saveItem(Context context, WallpaperItem item) {
    // For example, an item named beach of type 1 at /x/b.jpg stores wallpaper_beach as 1:/x/b.jpg.
    prefs(context).edit().putString("wallpaper_" + item.name, item.type + ":" + item.path).apply();
  }

  public static void applyItem(Context context, WallpaperItem item) {
    // Name and path are written in one apply, so they change together.
    prefs(context).edit().putString("current_wallpaper", item.name).putString("current_wallpaper_path", item.path).apply();
  }

  public static boolean hasItems(List<String> list) {
    return list != null && !list.isEmpty();
  }

  /**
   * One key per widget, such as compose_widget_type_42.
   */
  public static void setComposeWidgetType(Context context, int widgetId, String type) {
    prefs(context).edit().putString("compose_widget_type_" + widgetId, type).apply();
  }

  /**
   * A non-null uri is read through the context; otherwise path is used. Any runtime failure,
   * including a missing value that makes parseInt throw, returns Point(0, 0).
   */
  public static Point getVideoSize(Context context, String path, Uri uri) {
    MediaMetadataRetriever r = new MediaMetadataRetriever();
    try {
      if (uri != null) {
        r.setDataSource(context, uri);
      } else {
        r.setDataSource(path);
      }
      // keys 18 and 19: video width and height
      return new Point(Integer.parseInt(r.extractMetadata(18)), Integer.parseInt(r.extractMetadata(19)));
    } catch (RuntimeException e) {
      return new Point();
    } finally {
      // Errors from release are swallowed so they cannot replace the value already being returned.
      try { r.release(); } catch (Exception ignored) {}
    }
  }

  // The weather text for the location from the server, or null when there is none.
  public static String loadWeather(String latLon, WeatherRequest request) {
    // With no base URL, no request is made.
    if (Request.baseUrl == null) {
      return null;
    }
    // A null request falls back to the path of a new WeatherRequest. The location is
    // percent-encoded: 12.5,3 becomes 12.5%2C3.
    String url = Request.baseUrl + (request == null ? new WeatherRequest() : request).path + Uri.encode(latLon);
    try {
      // Each call builds a fresh ClientConfig and sends a GET with empty headers and no body.
      HttpResponse r = new ClientConfig(new ClientBuilder()).execute(new HttpRequest(url, "GET", new Headers(), null));
      // Only status 200 returns text; any other status, such as 204 or 304, gives null, as does an
      // IOException.
      return r.code == 200 ? new String(r.body, StandardCharsets.UTF_8) : null;
    } catch (IOException e) {
      return null;
    }
  }

  // On API 24 and 25 a toast shown after its window token is gone throws; its handler swallows that.
  public static void fixToast(Toast toast) {
    // A ReflectiveOperationException, for example when a field is absent, leaves the toast as it
    // was.
    try {
      // Reads Toast's private mTN field, then replaces that object's mHandler with one on the same
      // looper that forwards each message to the original.
      Field tn = Toast.class.getDeclaredField("mTN");
      tn.setAccessible(true);
      Object target = tn.get(toast);
      Field hf = target.getClass().getDeclaredField("mHandler");
      hf.setAccessible(true);
      Handler inner = (Handler) hf.get(target);
      hf.set(target, new Handler(inner.getLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
          try {
            // Only BadTokenException is swallowed; any other exception still propagates.
            inner.dispatchMessage(msg);
          } catch (WindowManager.BadTokenException ignored) {
          }
        }
      });
    } catch (ReflectiveOperationException ignored) {
    }
  }
}
