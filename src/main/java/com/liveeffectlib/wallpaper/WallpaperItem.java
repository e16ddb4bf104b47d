/*
 * Plain Serializable record of one wallpaper's kind, name, location and download state.
 */
package com.liveeffectlib.wallpaper;

import java.io.Serializable;

public class WallpaperItem implements Serializable {
  public int type;
  public String name, url, path;
  public boolean downloaded;
}
