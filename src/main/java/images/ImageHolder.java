/*
 * Holds one mutable Bitmap reference in a public field.
 */
package images;
import android.graphics.Bitmap;
public class ImageHolder {
  public Bitmap bitmap;
}
