/*
 * Data binding for the wallpaper wall preview layout. It exposes the top bar, back button and
 * loading view.
 */
package wallbinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.midelor.wallpaperwall.R;

public class WallpaperWallPreviewLayoutBinding extends ViewDataBinding {
    public final View topBar;
    public final View backButton;
    public final View loadingView;

    public WallpaperWallPreviewLayoutBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        // Each view is looked up once here. findViewById gives null if the layout lacks that id,
        // and ListUpdateTask relies on loadingView being present.
        topBar = root.findViewById(R.id.top_bar);
        backButton = root.findViewById(R.id.back_button);
        loadingView = root.findViewById(R.id.loading_view);
    }
}
