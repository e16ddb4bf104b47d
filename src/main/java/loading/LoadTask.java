/*
 * Thread that writes the current system wallpaper as a full-quality PNG to wallpaper.png in the
 * activity's files directory. Whatever the outcome, it then posts a TaskRunner of kind 9 with
 * itself and the activity to the UI thread.
 */
package loading;
import android.app.*;
import android.graphics.*;
import android.graphics.drawable.*;
import app.dispatch.TaskRunner;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import java.io.*;
// Saves the wallpaper to file; status 1 running, 2 done, 3 failed.
public class LoadTask extends Thread {
  public int status;
  public final File file;
  WallpaperPickerActivity activity;
  public LoadTask(WallpaperPickerActivity a) {
    activity = a;
    file = new File(a.getFilesDir(), "wallpaper.png");
  }
  @Override public void run() {
    status = 1;
    try (FileOutputStream out = new FileOutputStream(file)) {
      // A wallpaper drawable that is not a BitmapDrawable throws ClassCastException here, which
      // the catch turns into status 3.
      Bitmap b = ((BitmapDrawable) WallpaperManager.getInstance(activity).getDrawable()).getBitmap();
      b.compress(Bitmap.CompressFormat.PNG, 100, out);
      status = 2;
    } catch (Exception e) {
      status = 3;
    }
    activity.runOnUiThread(new TaskRunner(9, this, activity));
  }
}
