/*
 * Two decode callbacks; the completion one receives the bitmap with a pool and may throw
 * IOException.
 */
package decode;

import android.graphics.Bitmap;
import java.io.IOException;
import pool.BitmapPool;

public interface DateChangeListener {
  void onObtainBounds();

  void onDecodeComplete(Bitmap bitmap, BitmapPool pool) throws IOException;
}
