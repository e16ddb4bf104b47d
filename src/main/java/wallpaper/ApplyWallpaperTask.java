/*
 * Sets the system wallpaper from a file path, then runs an optional completion callback.
 */
package wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import java.io.FileInputStream;
import java.io.IOException;

public class ApplyWallpaperTask implements Runnable {
    final Context context;
    final String path;
    final Runnable done;

    public ApplyWallpaperTask(Context context, String path, Runnable done) {
        this.context = context;
        this.path = path;
        this.done = done;
    }

    @Override
    public void run() {
        // try-with-resources closes the file whether or not setStream succeeds.
        try (FileInputStream in = new FileInputStream(path)) {
            WallpaperManager.getInstance(context).setStream(in);
        } catch (IOException e) {
            // A missing file or a failed set is only logged.
            e.printStackTrace();
        }
        // done runs after both success and failure, so it cannot tell whether the wallpaper
        // changed.
        if (done != null) done.run();
    }
}
