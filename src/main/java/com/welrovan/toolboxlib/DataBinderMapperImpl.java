/*
 * Resolves data bindings for this library's seven layouts. getDataBinder turns a layout resource
 * ID into a code from layoutCodes, checks that the root's tag names the matching layout, and
 * builds that layout's generated binding class. getLayoutId maps a tag string back to a layout ID,
 * and collectDependencies adds the base adapters mapper so lookups can fall through to it. Adding
 * a layout needs a layoutCodes entry and a switch case that use the same code.
 */
package com.welrovan.toolboxlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import toolboxmapper.ToolboxLibBrStrings;
import toolboxmapper.ToolboxLibLayoutIds;

import toolboxbinding.ToolboxItemViewBinding;
import toolboxbinding.ToolboxLibActivityBinding;
import toolboxbinding.ToolboxThemeItemBinding;
import toolboxbinding.ToolboxThemeLayoutBinding;
import toolboxbinding.ToolboxWallpaperItemBinding;
import toolboxbinding.ToolboxWallpaperLayoutBinding;
import toolboxbinding.ToolboxWeatherIos14WidgetBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutCodes;

    static {
        // Codes run from 1 to 7 so that 0, which SparseIntArray.get returns for an absent key,
        // means the layout is not handled here.
        SparseIntArray sparseIntArray = new SparseIntArray(7);
        layoutCodes = sparseIntArray;
        sparseIntArray.put(R.layout.toolbox_item_view, 1);
        sparseIntArray.put(R.layout.toolbox_lib_activity_layout, 2);
        sparseIntArray.put(R.layout.toolbox_theme_item, 3);
        sparseIntArray.put(R.layout.toolbox_theme_layout, 4);
        sparseIntArray.put(R.layout.toolbox_wallpaper_item, 5);
        sparseIntArray.put(R.layout.toolbox_wallpaper_layout, 6);
        sparseIntArray.put(R.layout.toolbox_weather_ios14_widget_layout, 7);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final String convertBrIdToString(int id) {
        return (String) ToolboxLibBrStrings.names.get(id);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int code = layoutCodes.get(layoutId);
        // Example: an ID outside the seven registered layouts reads as 0 and returns null instead
        // of throwing.
        if (code <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A known layout whose root has no tag cannot be checked against any case, so it fails
        // here.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (code) {
            case 1:
                // Each case compares the tag with the layout name plus _0. For example, a
                // toolbox_theme_item root that arrives under code 1 fails this check and throws
                // rather than being bound as the wrong class.
                if ("layout/toolbox_item_view_0".equals(tag)) {
                    return new ToolboxItemViewBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for toolbox_item_view is invalid. Received: " + tag);
            case 2:
                if ("layout/toolbox_lib_activity_layout_0".equals(tag)) {
                    return new ToolboxLibActivityBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for toolbox_lib_activity_layout is invalid. Received: " + tag);
            case 3:
                if ("layout/toolbox_theme_item_0".equals(tag)) {
                    return new ToolboxThemeItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for toolbox_theme_item is invalid. Received: " + tag);
            case 4:
                if ("layout/toolbox_theme_layout_0".equals(tag)) {
                    return new ToolboxThemeLayoutBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for toolbox_theme_layout is invalid. Received: " + tag);
            case 5:
                if ("layout/toolbox_wallpaper_item_0".equals(tag)) {
                    return new ToolboxWallpaperItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for toolbox_wallpaper_item is invalid. Received: " + tag);
            case 6:
                if ("layout/toolbox_wallpaper_layout_0".equals(tag)) {
                    return new ToolboxWallpaperLayoutBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for toolbox_wallpaper_layout is invalid. Received: " + tag);
            case 7:
                if ("layout/toolbox_weather_ios14_widget_layout_0".equals(tag)) {
                    return new ToolboxWeatherIos14WidgetBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for toolbox_weather_ios14_widget_layout is invalid. Received: " + tag);
            // No value stored in layoutCodes reaches this branch, since all of them are 1 to 7,
            // but any other code returns null.
            default:
                return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int layoutId) {
        // The array form only reports a missing tag. Null or empty input, an unknown layout or a
        // tagged first view returns null, and only an untagged first view of a known layout
        // throws, so no binding is ever returned.
        if (viewArr == null || viewArr.length == 0 || layoutCodes.get(layoutId) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer num;
        // The lookup inside the condition runs only for a non-null tag. A null tag and a name
        // absent from ids both give 0.
        if (tag == null || (num = (Integer) ToolboxLibLayoutIds.ids.get(tag)) == null) {
            return 0;
        }
        return num;
    }
}
