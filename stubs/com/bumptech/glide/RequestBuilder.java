// Stand-in for Glide request builder: decodes the uri into an ImageView
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.LruCache;
import android.widget.ImageView;
import java.io.IOException;
import java.io.InputStream;

public class RequestBuilder {
  private static final LruCache<String, Bitmap> memory = new LruCache<>(16);
  private final Context context;
  private final Uri uri;
  private boolean skipMemory, centerCrop;
  RequestBuilder(Context context, Uri uri) { this.context = context; this.uri = uri; }
  public RequestBuilder skipMemoryCache(boolean skipMemoryCache) { skipMemory = skipMemoryCache; return this; }
  /**
   * Options are ignored in this stub; Glide merges them into the request.
   */
  public RequestBuilder apply(Object options) { return this; }
  public RequestBuilder centerCrop() { centerCrop = true; return this; }
  /**
   * Decodes and sets the image synchronously on the calling thread, whereas Glide loads in the
   * background and sets it later.
   */
  public void into(ImageView view) {
    if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    Bitmap b = skipMemory ? null : memory.get(uri.toString());
    if (b == null) {
      b = decode(Math.max(view.getWidth(), context.getResources().getDisplayMetrics().widthPixels));
      if (b != null && !skipMemory) memory.put(uri.toString(), b);
    }
    view.setImageBitmap(b);
  }
  private Bitmap decode(int size) {
    BitmapFactory.Options opts = new BitmapFactory.Options();
    try {
      opts.inJustDecodeBounds = true;
      read(opts);
      opts.inJustDecodeBounds = false;
      opts.inSampleSize = 1;
      while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > 2 * size) opts.inSampleSize *= 2;
      return read(opts);
    } catch (IOException | SecurityException e) {
      return null;
    }
  }
  private Bitmap read(BitmapFactory.Options opts) throws IOException {
    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
      return BitmapFactory.decodeStream(in, null, opts);
    }
  }
}
