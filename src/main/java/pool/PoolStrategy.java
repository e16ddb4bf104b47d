/*
 * Contract for a bitmap pool policy: store, fetch by size and config, evict, describe and size
 * bitmaps.
 */
package pool;

import android.graphics.Bitmap;

public interface PoolStrategy {
  void put(Bitmap bitmap);

  Bitmap get(int width, int height, Bitmap.Config config);

  Bitmap removeLast();

  String describe(Bitmap bitmap);

  String describe(int width, int height, Bitmap.Config config);

  int getSize(Bitmap bitmap);
}
