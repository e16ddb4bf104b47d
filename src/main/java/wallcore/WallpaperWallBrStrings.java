/*
 * Maps binding resource ids to names; only id 0, "_all", is defined.
 */
package wallcore;

import android.util.SparseArray;

public class WallpaperWallBrStrings {
  public static final SparseArray<String> names = new SparseArray<>();
  static {
    names.put(0, "_all");
  }
}
