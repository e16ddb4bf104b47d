/*
 * Looks up the R.layout id for the two wallpaper wall preview layouts by tag, each tag ending in
 * "_0".
 */
package wallcore;

import com.midelor.wallpaperwall.R;
import java.util.HashMap;

public class WallpaperWallLayoutIds {
  public static final HashMap<String, Integer> ids = new HashMap<>();
  static {
    ids.put("layout/wallpaper_wall_preview_image_item_0", R.layout.wallpaper_wall_preview_image_item);
    ids.put("layout/wallpaper_wall_preview_layout_0", R.layout.wallpaper_wall_preview_layout);
  }
}
