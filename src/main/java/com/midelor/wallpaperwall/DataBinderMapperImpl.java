/*
 * Maps this module's two data-binding layouts to their generated binding classes. layoutCodes
 * turns a layout resource ID into a small code, the view's tag is checked against that layout's
 * expected tag, and the matching binding is built. getLayoutId maps tag strings back to layout
 * IDs, and the base adapters mapper is returned as a dependency so its entries are looked up too.
 */
package com.midelor.wallpaperwall;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import wallcore.WallpaperWallBrStrings;
import wallcore.WallpaperWallLayoutIds;

import wallbinding.WallpaperPreviewImageItemBinding;
import wallbinding.WallpaperWallPreviewLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutCodes;

    static {
        // Codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder reads 0 as a layout that is not handled here.
        SparseIntArray sparseIntArray = new SparseIntArray(2);
        layoutCodes = sparseIntArray;
        sparseIntArray.put(R.layout.wallpaper_wall_preview_image_item, 1);
        sparseIntArray.put(R.layout.wallpaper_wall_preview_layout, 2);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final String convertBrIdToString(int id) {
        return (String) WallpaperWallBrStrings.names.get(id);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int code = layoutCodes.get(layoutId);
        // Example: a layout ID not registered above yields 0 and returns null rather than
        // throwing.
        if (code <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (code == 1) {
            // The tag must name this exact layout with the suffix _0, so a tagged view from
            // another layout throws instead of being bound to the wrong class.
            if ("layout/wallpaper_wall_preview_image_item_0".equals(tag)) {
                return new WallpaperPreviewImageItemBinding(view, dataBindingComponent);
            }
            throw new IllegalArgumentException("The tag for wallpaper_wall_preview_image_item is invalid. Received: " + tag);
        } else if (code != 2) {
            return null;
        } else {
            if ("layout/wallpaper_wall_preview_layout_0".equals(tag)) {
                return new WallpaperWallPreviewLayoutBinding(view, dataBindingComponent);
            }
            throw new IllegalArgumentException("The tag for wallpaper_wall_preview_layout is invalid. Received: " + tag);
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int layoutId) {
        // No multi-root binding is built. Null or empty input, an unknown layout or a tagged first
        // view returns null, and only an untagged first view of a known layout throws.
        if (viewArr == null || viewArr.length == 0 || layoutCodes.get(layoutId) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null or unregistered tag string yields 0, the same no-match value that layoutCodes
        // uses.
        if (str == null || (num = (Integer) WallpaperWallLayoutIds.ids.get(str)) == null) {
            return 0;
        }
        return num;
    }
}
