/*
 * Builds its keys once, when the class loads, from the mapper's private layout table read by
 * reflection.
 */
package com.model.creative.launcher;

import android.util.SparseIntArray;
import java.lang.reflect.Field;
import java.util.HashMap;

// "layout/<name>_0" of every layout in the mapper's table, to its layout id.
public class DataBinderMapperImpl$InnerLayoutIdLookup {
  public static final HashMap<String, Integer> sKeys = new HashMap<>();
  static {
    try {
      Field f = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
      f.setAccessible(true);
      SparseIntArray table = (SparseIntArray) f.get(null);
      // A layout named launcher that is in the table becomes "layout/launcher_0".
      for (Field l : R.layout.class.getFields())
        if (table.indexOfKey(l.getInt(null)) >= 0) sKeys.put("layout/" + l.getName() + "_0", l.getInt(null));
    } catch (ReflectiveOperationException e) {
      // A failure here surfaces as an error on the first use of the class.
      throw new IllegalStateException(e);
    }
    sKeys.put("layout-land/theme_icon_shape_layout_0", R.layout.theme_icon_shape_layout);
  }
}
