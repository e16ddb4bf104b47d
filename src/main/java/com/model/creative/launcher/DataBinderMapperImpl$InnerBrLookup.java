/*
 * Maps binding id 0 to "_all", its only entry.
 */
package com.model.creative.launcher;

import android.util.SparseArray;

public class DataBinderMapperImpl$InnerBrLookup {
  public static final SparseArray<String> sKeys = new SparseArray<>();
  static {
    sKeys.put(0, "_all");
  }
}
