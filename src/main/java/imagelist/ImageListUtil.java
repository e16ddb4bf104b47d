/*
 * Returns a new list of the images whose path points to an existing file, or every image when
 * keepMissing is true.
 */
package imagelist;
import android.content.*;
import com.gallery.imageselector.entry.Image;
import java.io.*;
import java.util.*;
public class ImageListUtil {
  public static ArrayList<Image> filter(Context c, ArrayList<Image> images, boolean keepMissing) {
    ArrayList<Image> out = new ArrayList<>();
    // A null path counts as missing. The null check runs before new File, so a null path never
    // reaches the File constructor.
    for (Image i : images) if (keepMissing || i.path != null && new File(i.path).exists()) out.add(i);
    return out;
  }
}
