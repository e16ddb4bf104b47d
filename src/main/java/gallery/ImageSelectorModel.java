/*
 * Plain state for an image selector: maxCount, the selected images, a listener and a context.
 */
package gallery;

import android.content.Context;
import app.core2.ImageSelectListener;
import com.gallery.imageselector.entry.Image;
import java.util.ArrayList;

public class ImageSelectorModel {
    public int maxCount;
    public ArrayList<Image> selectedImages = new ArrayList<>();
    public ImageSelectListener listener;
    public Context context;
}
