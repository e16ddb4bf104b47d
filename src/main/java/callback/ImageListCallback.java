/*
 * Receives a loaded list of images as a raw ArrayList.
 */
package callback;
import java.util.*;
public interface ImageListCallback {
  void onResult(ArrayList images);
}
