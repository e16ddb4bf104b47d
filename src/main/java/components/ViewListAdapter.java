/*
 * A pager adapter that adds the given pages to its inherited views list when constructed.
 */
package components;

import java.util.ArrayList;
import livewallpaper.WallpaperPagerAdapter;

public class ViewListAdapter extends WallpaperPagerAdapter {
  public ViewListAdapter(ArrayList pages) {
    views.addAll(pages);
  }
}
