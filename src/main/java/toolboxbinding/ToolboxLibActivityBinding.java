/*
 * Data binding for the toolbox lib activity layout. It wraps the root view and tracks zero
 * observable local fields.
 */
package toolboxbinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolboxLibActivityBinding extends ViewDataBinding {
    public ToolboxLibActivityBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}
