/*
 * Clock style record whose four text fields start empty rather than null.
 */
package com.model.creative.launcher.widget;
public class ClockFreeStyleBean {
  public String name = "", preivewUrl = "", preview_name = "", download_url = "";
}
