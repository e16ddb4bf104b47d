/*
 * Shows the intent's image and, through the button's listener, sets a centered, screen-shaped
 * slice of it as the wallpaper.
 */
package com.welrovan.theme.store;
import android.app.*;
import android.content.*;
import android.graphics.*;
import android.net.*;
import android.os.*;
import android.util.*;
import android.widget.*;
import app.actions2.ClickActionListener;
import java.io.*;
import static a.UiUtils.*;
// Crops the image of the intent data to the screen and sets it as wallpaper.
public class WallpaperCropperActivity extends Activity {
  public CropView cropView;
  public Uri cropSource;
  @Override protected void onCreate(Bundle b) {
    super.onCreate(b);
    cropSource = getIntent().getData();
    setContentView(column(this, cropView = fill(new CropView(this)), button(this, R.string.set_wallpaper, new ClickActionListener(this, 14))));
    cropView.setImageURI(cropSource);
  }
  public static class CropView extends ImageView {
    CropView(Context c) {
      super(c);
      setScaleType(ScaleType.CENTER_CROP);
    }
    public void startCrop(Uri source) {
      // Assumes the view sits in an activity, which it finishes on success.
      Activity a = (Activity) getContext();
      try (InputStream in = a.getContentResolver().openInputStream(source)) {
        Bitmap b = BitmapFactory.decodeStream(in);
        DisplayMetrics m = getResources().getDisplayMetrics();
        // The widest full-height strip matching the screen ratio: a 4000x2000 image on a 1080x2400
        // screen gives 900, cropped from x 1550.
        int w = Math.min(b.getWidth(), b.getHeight() * m.widthPixels / m.heightPixels);
        WallpaperManager.getInstance(a).setBitmap(Bitmap.createBitmap(b, (b.getWidth() - w) / 2, 0, w, b.getHeight()));
        a.finish();
      } catch (Exception e) {
        Toast.makeText(a, R.string.wallpaper_fail, Toast.LENGTH_SHORT).show();
      }
    }
  }
}
