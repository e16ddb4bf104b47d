/*
 * Looks up the R.layout id for each of seven toolbox layouts by a tag string. Each tag is the
 * layout path followed by "_0".
 */
package toolboxmapper;

import com.welrovan.toolboxlib.R;
import java.util.HashMap;

public class ToolboxLibLayoutIds {
  public static final HashMap<String, Integer> ids = new HashMap<>();
  static {
    // For example, "layout/toolbox_theme_item_0" gives R.layout.toolbox_theme_item. An unknown tag
    // gets null from HashMap.get.
    ids.put("layout/toolbox_item_view_0", R.layout.toolbox_item_view);
    ids.put("layout/toolbox_lib_activity_layout_0", R.layout.toolbox_lib_activity_layout);
    ids.put("layout/toolbox_theme_item_0", R.layout.toolbox_theme_item);
    ids.put("layout/toolbox_theme_layout_0", R.layout.toolbox_theme_layout);
    ids.put("layout/toolbox_wallpaper_item_0", R.layout.toolbox_wallpaper_item);
    ids.put("layout/toolbox_wallpaper_layout_0", R.layout.toolbox_wallpaper_layout);
    ids.put("layout/toolbox_weather_ios14_widget_layout_0", R.layout.toolbox_weather_ios14_widget_layout);
  }
}
