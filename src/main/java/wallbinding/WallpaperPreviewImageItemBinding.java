/*
 * Data binding for the wallpaper preview image item layout. It tracks zero observable local
 * fields.
 */
package wallbinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WallpaperPreviewImageItemBinding extends ViewDataBinding {
    public WallpaperPreviewImageItemBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}
