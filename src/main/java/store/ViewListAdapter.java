/*
 * Pages a fixed list of prebuilt views: each view is added to the container when its page is
 * created and removed when it is destroyed.
 */
package store;
import android.view.*;
import androidx.viewpager.widget.PagerAdapter;
import java.util.ArrayList;
public class ViewListAdapter extends PagerAdapter {
  final ArrayList<View> views;
  public ViewListAdapter(ArrayList<View> views) { this.views = views; }
  public int getCount() { return views.size(); }
  /**
   * Identity works because instantiateItem returns the view itself as the page key.
   */
  public boolean isViewFromObject(View view, Object o) { return view == o; }
  public Object instantiateItem(ViewGroup container, int position) {
    View v = views.get(position);
    container.addView(v);
    return v;
  }
  public void destroyItem(ViewGroup container, int position, Object o) { container.removeView((View) o); }
}
