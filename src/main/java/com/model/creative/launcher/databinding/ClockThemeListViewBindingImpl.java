/*
 * Forwards the root and component to ViewDataBinding, component first, and passes zero, so no
 * observable local fields are tracked.
 */
package com.model.creative.launcher.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClockThemeListViewBindingImpl extends ViewDataBinding {
    public ClockThemeListViewBindingImpl(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}
