/*
 * Data binding for the toolbox weather widget layout. It wraps the root view and tracks zero
 * observable local fields here.
 */
package toolboxbinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolboxWeatherIos14WidgetBinding extends ViewDataBinding {
    public ToolboxWeatherIos14WidgetBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}
