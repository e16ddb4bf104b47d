/*
 * Data binding for the toolbox theme layout. It wraps the root view and tracks zero observable
 * local fields.
 */
package toolboxbinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolboxThemeLayoutBinding extends ViewDataBinding {
    public ToolboxThemeLayoutBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}
