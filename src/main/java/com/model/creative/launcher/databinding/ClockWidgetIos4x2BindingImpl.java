/*
 * The constructor reorders root and component for ViewDataBinding and declares zero observable
 * local fields, so nothing is watched for changes.
 */
package com.model.creative.launcher.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClockWidgetIos4x2BindingImpl extends ViewDataBinding {
    public ClockWidgetIos4x2BindingImpl(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}
