/*
 * Hands the binding component and layout root to ViewDataBinding, in that swapped order, with zero
 * observed local fields registered.
 */
package com.model.creative.launcher.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FolderSuperConfigMainLayoutBindingImpl extends ViewDataBinding {
    public FolderSuperConfigMainLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}
