/*
 * Maps binding resource ids to names; only id 0, "_all", is defined.
 */
package toolboxmapper;

import android.util.SparseArray;

public class ToolboxLibBrStrings {
  public static final SparseArray<String> names = new SparseArray<>();
  static {
    names.put(0, "_all");
  }
}
