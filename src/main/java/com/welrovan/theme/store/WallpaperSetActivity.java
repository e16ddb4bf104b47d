/*
 * Shows a theme's wallpaper image above a button that sets it as the system wallpaper, then closes
 * with a result code taken from the applied flag.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.*;
import java.io.IOException;
import java.io.Serializable;
import app.core.ActivityDelegate;
import callback.ResultCallback;

public class WallpaperSetActivity extends Activity {
  public boolean applied;

  @Override
  protected void onCreate(Bundle state) {
    super.onCreate(state);
    Serializable data = getIntent().getSerializableExtra("wallpaper_data");
    // The extra must be one of the two ThemeInfo types: for themedata.ThemeInfo the file is
    // wallpaper.jpg appended to its path, while for bean.ThemeInfo the path itself is the file.
    String file = data instanceof themedata.ThemeInfo t ? t.path + "wallpaper.jpg" : ((bean.ThemeInfo) data).path;
    Bitmap bitmap = BitmapFactory.decodeFile(file);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    ImageView image = new ImageView(this);
    image.setImageBitmap(bitmap);
    // Zero height with weight 1 lets the image take all the height the button leaves.
    root.addView(image, new LinearLayout.LayoutParams(-1, 0, 1));
    Button set = new Button(this);
    set.setText("Set wallpaper");
    root.addView(set);
    setContentView(root);
    ResultCallback callback = new ActivityDelegate(this, 0);
    set.setOnClickListener(v -> {
      try {
        WallpaperManager.getInstance(this).setBitmap(bitmap);
        callback.onWallpaperSet();
        finish();
      } catch (IOException | RuntimeException e) {
        // If setting the wallpaper fails, the screen stays open and neither the callback nor
        // finish runs.
        Toast.makeText(this, "Wallpaper not set", Toast.LENGTH_SHORT).show();
      }
    });
  }

  @Override
  public void finish() {
    setResult(applied ? RESULT_OK : RESULT_CANCELED);
    super.finish();
  }
}
