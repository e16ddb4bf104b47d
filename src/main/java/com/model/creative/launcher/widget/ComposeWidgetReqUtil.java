/*
 * Builds a new list of built-in clock styles on each call, so callers may change it.
 */
package com.model.creative.launcher.widget;
import java.util.ArrayList;
public class ComposeWidgetReqUtil {
  // the "none" entry, then the styles shipped in assets/love/<name>/
  public static ArrayList<ClockFreeStyleBean> getComposeInternalBeans() {
    ArrayList<ClockFreeStyleBean> list = new ArrayList<>();
    for (String n : new String[]{"", "digital", "analog"}) {
      ClockFreeStyleBean b = new ClockFreeStyleBean();
      b.name = n;
      // The unnamed first entry keeps an empty preview_name; digital and analog get preview.png.
      if (!n.isEmpty()) b.preview_name = "preview.png";
      list.add(b);
    }
    return list;
  }
}
