/*
 * Rebuilds the app-private wallpaper_wall folder from a list of file paths, then reports back
 * through the activity's binding on the UI thread.
 */
package tasks;
import android.view.View;
import com.midelor.wallpaperwall.WallpaperWallPreviewActivity;
import java.io.*;
import java.nio.file.*;
import java.util.List;
// Copies the picked images into the wallpaper-wall folder (mode 0 adds, other modes replace), then hides the loading view.
public class ListUpdateTask implements Runnable {
  final int mode;
  final WallpaperWallPreviewActivity activity;
  final List<String> paths;
  public ListUpdateTask(int mode, WallpaperWallPreviewActivity activity, List<String> paths) {
    this.mode = mode;
    this.activity = activity;
    this.paths = paths;
  }
  public void run() {
    File dir = new File(activity.getFilesDir(), "wallpaper_wall");
    File[] old = dir.listFiles();
    // The folder is listed before mkdirs, so on a first run old is null and nothing is cleared.
    if (mode != 0 && old != null) for (File f : old) f.delete();
    dir.mkdirs();
    for (String p : paths) {
      // Null entries in the list are skipped.
      if (p == null) continue;
      File src = new File(p);
      try {
        // Copies are named after the source file alone, so two sources with the same name end up
        // as one file, the later one.
        Files.copy(src.toPath(), new File(dir, src.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
      } catch (IOException ignored) {}
    }
    // The loading view is hidden even when copies failed, because their exceptions are swallowed.
    activity.runOnUiThread(() -> activity.binding.loadingView.setVisibility(View.GONE));
  }
}
