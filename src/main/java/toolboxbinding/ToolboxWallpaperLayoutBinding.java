/*
 * Data binding for the toolbox wallpaper layout. It wraps the root view and tracks zero observable
 * local fields here.
 */
package toolboxbinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolboxWallpaperLayoutBinding extends ViewDataBinding {
    public ToolboxWallpaperLayoutBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}
