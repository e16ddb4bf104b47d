package callbacks;

import com.liveeffectlib.wallpaper.WallpaperRecyclerView;
import com.welrovan.theme.store.LiveWallpaperActivity;
import java.util.ArrayList;

public class BitmapHolder {
  public final Object target;
  public final int kind;
  public BitmapHolder(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }
  // kind 19: the live-wallpaper screen shows the list by name; otherwise a wallpaper list shows it.
  public void onLoaded(ArrayList list) {
    if (kind == 19) {
      LiveWallpaperActivity a = (LiveWallpaperActivity) target;
      a.wallpapers.clear();
      a.wallpapers.addAll(list);
      LiveWallpaperActivity.showWallpapers(a, list, 2);
    } else {
      ((WallpaperRecyclerView) target).setWallpaperList(list);
    }
  }
}
