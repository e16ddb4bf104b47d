// Stand-in for Glide entry point: with(context).load(uri or path)
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;
import java.io.File;

public class b_2 {
  private final Context context;
  private b_2(Context context) { this.context = context; }
  public static b_2 d(Context context) { return new b_2(context); }
  public b_2 f(Context context) { return new b_2(context); }
  public o f(Uri uri) { return new o(context, uri); }
  public o j(String path) { return new o(context, Uri.fromFile(new File(path))); }
}
