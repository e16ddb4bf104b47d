/*
 * Progress listener that also reports success with files, error, and wallpaper set.
 */
package callback;

import java.util.ArrayList;
import progress.ProgressListener;

public interface ResultCallback extends ProgressListener {
  void onSuccess(ArrayList files);

  void onError();

  void onWallpaperSet();
}
