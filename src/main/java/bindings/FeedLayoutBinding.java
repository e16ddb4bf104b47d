/*
 * Data binding for the feed layout that looks up the view pager, the tab bar and the action button
 * under the root once, at construction.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.welrovan.theme.store.R;
import com.welrovan.theme.store.ThemeTab;

public class FeedLayoutBinding extends ViewDataBinding {
    public final ViewPager viewPager;
    public final ThemeTab tabBar;
    public final View actionButton;

    public FeedLayoutBinding(View root, DataBindingComponent component) {
        // 0 is the local field count passed to ViewDataBinding.
        super(component, root, 0);
        // findViewById returns null for an id that is not in the layout.
        viewPager = root.findViewById(R.id.view_pager);
        tabBar = root.findViewById(R.id.tab_bar);
        actionButton = root.findViewById(R.id.action_button);
    }
}
