/*
 * Contract for a source of known size that decodes bitmap regions.
 */
package region;

import android.graphics.*;

public interface RegionDecoder {
  int getWidth();

  int getHeight();

  Bitmap decodeRegion(Rect rect, BitmapFactory.Options options);
}
