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
  public static int K;
  public File F;
  public String G, H, I;
  ImageView preview;
  LoadTask task;
  public Object savedImages;
  @Override protected void onCreate(Bundle b) {
    super.onCreate(b);
    K++;
    savedImages = new app.purchase.PurchaseTriangulator(this, 7).secondary;
    setContentView(column(this, preview = fill(new ImageView(this)), button(this, R.string.wallpaper_info, new ClickActionListener(this, 11))));
    (task = new LoadTask(this)).start();
  }
  public void updateWallpaperState(boolean loaded) {
    if (!loaded) return;
    F = task.file;
    preview.setImageBitmap(BitmapFactory.decodeFile(F.getPath()));
  }
}
