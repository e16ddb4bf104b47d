/*
 * Data binding for the toolbox theme item layout. It wraps the root view and tracks zero
 * observable local fields.
 */
package toolboxbinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolboxThemeItemBinding extends ViewDataBinding {
    public ToolboxThemeItemBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}
