/*
 * Holds the image and selection-marker views of a widget theme list item, looked up by id once
 * when the binding is constructed; inflate builds a binding for widget_themes_item_layout through
 * DataBindingUtil, and attach decides whether the new root joins parent.
 */
package com.model.creative.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.model.creative.launcher.R;

public abstract class WidgetThemesItemLayoutBinding extends ViewDataBinding {
    public final ImageView iv;
    public final View selected;

    protected WidgetThemesItemLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // findViewById returns null when the root lacks the id, so with another layout either
        // field can end up null.
        iv = root.findViewById(R.id.iv);
        selected = root.findViewById(R.id.selected);
    }

    public static WidgetThemesItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.widget_themes_item_layout, parent, attach);
    }
}
