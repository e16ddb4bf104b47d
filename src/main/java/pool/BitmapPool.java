/*
 * Contract for accepting a Bitmap back into a pool.
 */
package pool;

import android.graphics.Bitmap;

public interface BitmapPool {
  void put(Bitmap bitmap);
}
