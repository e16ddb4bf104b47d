/*
 * Immutable gallery entry: file path, time, name, type and content URI.
 */
package com.gallery.imageselector.entry;
import android.net.*;
public class Image {
  public final String path, name;
  public final long time, type;
  public final Uri uri;
  public Image(String path, long time, String name, long type, Uri uri) {
    this.path = path;
    this.time = time;
    this.name = name;
    this.type = type;
    this.uri = uri;
  }
}
