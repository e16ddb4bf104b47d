package sorting;

import java.util.Comparator;
import themedata.ThemeInfo;

public class SortComparator implements Comparator<Object> {
  public final int mode;
  public SortComparator(int mode) {
    this.mode = mode;
  }
  // mode 2: by name A to Z; other modes: Z to A
  @Override
  public int compare(Object a, Object b) {
    int c = label(a).compareToIgnoreCase(label(b));
    return mode == 2 ? c : -c;
  }
  public static String label(Object o) {
    return o instanceof ThemeInfo t ? String.valueOf(t.themeName) : o instanceof bean.ThemeInfo b ? b.name : String.valueOf(o);
  }
}
