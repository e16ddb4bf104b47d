/*
 * Has two previews and a download button. A click disables the button and downloads on a new
 * thread, writing the item's url into the folder that SettingsStore gives for its name. Progress,
 * success with the folder's files, or error are each posted to the UI thread through the
 * ActivityDelegate callback.
 */
package com.liveeffectlib.preview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.widget.*;
import com.liveeffectlib.views.DownloadProgressButton;
import com.liveeffectlib.wallpaper.WallpaperItem;
import java.io.*;
import java.net.URLConnection;
import java.net.URL;
import java.util.ArrayList;
import app.core.ActivityDelegate;
import callback.ResultCallback;
import settings.SettingsStore;

// Shows a wallpaper item (extra "wallpaper_item") and downloads its file from the item's url.
public class PreviewActivity extends Activity {
  // Shows the first file: an image, or a frame of a video.
  public static class Preview extends ImageView {
    public Preview(Context context) {
      super(context);
    }

    public void setItems(ArrayList files) {
      // A null or empty list clears the image.
      String f = files == null || files.isEmpty() ? null : (String) files.get(0);
      Bitmap b = f == null ? null : BitmapFactory.decodeFile(f);
      // If the file isn't a decodable image, a mini video thumbnail (kind 1) is used instead.
      setImageBitmap(b != null || f == null ? b : ThumbnailUtils.createVideoThumbnail(f, 1));
    }
  }

  public DownloadProgressButton downloadButton;
  public WallpaperItem wallpaperItem;
  public Preview imagePreview, livePreview;

  @Override
  protected void onCreate(Bundle state) {
    super.onCreate(state);
    wallpaperItem = (WallpaperItem) getIntent().getSerializableExtra("wallpaper_item");
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.addView(imagePreview = new Preview(this), new LinearLayout.LayoutParams(-1, 0, 1));
    root.addView(livePreview = new Preview(this), new LinearLayout.LayoutParams(-1, 0, 1));
    root.addView(downloadButton = new DownloadProgressButton(this, null));
    setContentView(root);
    ResultCallback callback = new ActivityDelegate(this, 0);
    downloadButton.setOnClickListener(v -> {
      // Turning off clicks prevents a second download from starting while one runs.
      downloadButton.setClickable(false);
      new Thread(() -> download(callback)).start();
    });
  }

  void download(ResultCallback callback) {
    try {
      File dir = new File(SettingsStore.getPath(this, wallpaperItem.name));
      dir.mkdirs();
      URLConnection c = new URL(wallpaperItem.url).openConnection();
      long total = c.getContentLengthLong(), done = 0;
      // The file is named after the last path segment of the url.
      try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(new File(dir, Uri.parse(wallpaperItem.url).getLastPathSegment()))) {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
          out.write(buffer, 0, n);
          // With a 1000-byte length and 250 bytes read, this gives 25. An unknown length (-1)
          // keeps it at 0.
          int percent = total > 0 ? (int) ((done += n) * 100 / total) : 0;
          runOnUiThread(() -> callback.onProgress(percent));
        }
      }
      // The file list is read only after the streams are closed, so the new file is complete.
      runOnUiThread(() -> callback.onSuccess(SettingsStore.getFiles(this, wallpaperItem.type, wallpaperItem.name)));
    } catch (Exception e) {
      // Any failure, from the connection to the file write, ends in onError.
      runOnUiThread(callback::onError);
    }
  }
}
