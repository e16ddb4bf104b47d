/*
 * ViewPager adapter over a caller-filled list of prebuilt views. Each page's view is added to the
 * container when the page is instantiated and removed when it is destroyed.
 */
package livewallpaper;

import android.view.*;
import androidx.viewpager.widget.PagerAdapter;
import java.util.ArrayList;

// Page i is views.get(i).
public class WallpaperPagerAdapter extends PagerAdapter {
  public final ArrayList<View> views = new ArrayList<>();
  public int getCount() {
    return views.size();
  }
  public boolean isViewFromObject(View view, Object object) {
    // Plain identity works because instantiateItem returns the view itself as the page key.
    return view == object;
  }
  public Object instantiateItem(ViewGroup container, int position) {
    View v = views.get(position);
    container.addView(v);
    return v;
  }
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }
}
