/*
 * Hands ViewDataBinding the binding component and layout root, in swapped order, along with a
 * local field count of zero.
 */
package com.model.creative.launcher.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClockWidgetIos4x4BindingImpl extends ViewDataBinding {
    public ClockWidgetIos4x4BindingImpl(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}
