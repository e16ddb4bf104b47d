/*
 * Only the first of the given roots reaches ViewDataBinding, with zero observed fields; an empty
 * array throws ArrayIndexOutOfBoundsException.
 */
package com.model.creative.launcher.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClockWidgetIosBindingImpl extends ViewDataBinding {
    public ClockWidgetIosBindingImpl(DataBindingComponent component, View[] roots) {
        super(component, roots[0], 0);
    }
}
