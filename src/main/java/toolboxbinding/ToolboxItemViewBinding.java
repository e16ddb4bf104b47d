/*
 * Data binding for the toolbox item view layout. It wraps the root view and tracks zero observable
 * local fields.
 */
package toolboxbinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolboxItemViewBinding extends ViewDataBinding {
    public ToolboxItemViewBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}
