/*
 * A Resource whose get() returns the bitmap passed to the constructor, as a plain Object.
 */
package decode;

import android.graphics.Bitmap;
import engine.Resource;
import pool.BitmapPool;

public final class BitmapResource implements Resource {
  final Bitmap bitmap;

  public BitmapResource(Bitmap bitmap, BitmapPool pool) {
    this.bitmap = bitmap;
  }

  @Override
  public Object get() {
    return bitmap;
  }
}
