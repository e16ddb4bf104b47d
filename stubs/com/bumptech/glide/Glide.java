// Stand-in for Glide entry point: with(context).load(uri or path)
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;
import java.io.File;

public class Glide {
  private final Context context;
  private Glide(Context context) { this.context = context; }
  public static Glide with(Context context) { return new Glide(context); }
  public RequestBuilder load(Uri uri) { return new RequestBuilder(context, uri); }
  /**
   * A string is always read as a file path here; Glide also accepts URLs and content URIs as
   * strings.
   */
  public RequestBuilder load(String path) { return new RequestBuilder(context, Uri.fromFile(new File(path))); }
}
