/*
 * Shows a wallpaper preview with an info button and starts a LoadTask when created. The task later
 * reports through updateWallpaperState, which takes the task's file and decodes it into the
 * preview.
 */
package com.android.wallpaperpicker;
import android.app.*;
import android.graphics.*;
import android.os.*;
import android.widget.*;
import app.actions2.ClickActionListener;
import app.R;
import loading.LoadTask;
import java.io.*;
import static a.UiUtils.*;
public class WallpaperPickerActivity extends Activity {
  public File wallpaperFile;
  public String fileName, modifiedDate, sizeKb;
  ImageView preview;
  LoadTask task;
  public Object savedImages;
  @Override protected void onCreate(Bundle b) {
    super.onCreate(b);
    savedImages = new app.purchase.PurchaseTriangulator(this, 7).secondary;
    setContentView(column(this, preview = fill(new ImageView(this)), button(this, R.string.wallpaper_info, new ClickActionListener(this, 11))));
    (task = new LoadTask(this)).start();
  }
  public void updateWallpaperState(boolean loaded) {
    // A failed load leaves the previous file and preview untouched.
    if (!loaded) return;
    wallpaperFile = task.file;
    preview.setImageBitmap(BitmapFactory.decodeFile(wallpaperFile.getPath()));
  }
}
