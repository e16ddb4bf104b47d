package livewallpaper;

import android.content.*;
import android.content.pm.*;
import android.os.*;
import android.service.wallpaper.WallpaperService;
import callbacks.BitmapHolder;
import java.util.ArrayList;
import themedata.ThemeInfo;

public class WallpaperLoadTask {
  public final Context context;
  public BitmapHolder callback;
  public WallpaperLoadTask(Context context) {
    this.context = context;
  }
  // Loads on a worker thread and hands the list to callback on the main thread.
  public void execute() {
    Handler main = new Handler(Looper.getMainLooper());
    new Thread(() -> {
      ArrayList<ThemeInfo> list = load(context);
      main.post(() -> callback.onLoaded(list));
    }).start();
  }
  // The live wallpapers installed on the device.
  public static ArrayList<ThemeInfo> load(Context c) {
    PackageManager pm = c.getPackageManager();
    ArrayList<ThemeInfo> list = new ArrayList<>();
    for (ResolveInfo ri : pm.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), 0)) {
      ThemeInfo t = new ThemeInfo();
      t.packageName = ri.serviceInfo.packageName;
      t.themeName = ri.loadLabel(pm).toString();
      list.add(t);
    }
    return list;
  }
}
