/*
 * Moves the pager to the page with the same index as the selected tab.
 */
package app.theme.feed;
import androidx.viewpager.widget.ViewPager;
public class WallpaperPageCallback {
  public void onTabSelected(ViewPager pager, int index) { pager.setCurrentItem(index); }
}
