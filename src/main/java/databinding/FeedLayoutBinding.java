/*
 * Binds a feed layout by finding its tab strip, pager and header by id. TabBar turns titles into
 * clickable text tabs; a click selects that tab and hands the linked pager and the tab's index to
 * the callback.
 */
package databinding;
import android.view.View;
import android.widget.*;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import app.theme.feed.WallpaperPageCallback;
import com.model.creative.launcher.R;
public class FeedLayoutBinding extends ViewDataBinding {
  public final TabBar tabBar;
  public final ViewPager viewPager;
  public final View header;
  public FeedLayoutBinding(View root, DataBindingComponent component) {
    super(component, root, 0);
    tabBar = new TabBar(root.findViewById(R.id.feed_tabs));
    viewPager = root.findViewById(R.id.feed_pager);
    header = root.findViewById(R.id.feed_header);
  }
  public static class TabBar {
    final LinearLayout tabs;
    ViewPager pager;
    TabBar(LinearLayout tabs) { this.tabs = tabs; }
    public void addTab(int index, String title, WallpaperPageCallback cb) {
      TextView t = new TextView(tabs.getContext());
      t.setText(title);
      t.setOnClickListener(v -> {
        setCurrentTab(index);
        // pager stays null until setupWithViewPager runs, so that call must come before any tab is
        // clicked, or the callback receives null.
        cb.onTabSelected(pager, index);
      });
      tabs.addView(t, index);
    }
    /**
     * Only the child at index is marked selected; with three tabs and index 1, tabs 0 and 2 are
     * cleared.
     */
    public void setCurrentTab(int index) { for (int i = 0; i < tabs.getChildCount(); i++) tabs.getChildAt(i).setSelected(i == index); }
    public void setupWithViewPager(ViewPager pager) { this.pager = pager; }
  }
}
