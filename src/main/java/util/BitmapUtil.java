/*
 * Reports the bytes allocated for a bitmap, which can exceed its pixel data when reused.
 */
package util;

import android.graphics.Bitmap;

public final class BitmapUtil {
  public static int getByteSize(Bitmap bitmap) {
    return bitmap.getAllocationByteCount();
  }
}
