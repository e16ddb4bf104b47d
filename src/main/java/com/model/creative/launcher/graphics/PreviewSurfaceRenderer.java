/*
 * Fills an ImageView with a launcher preview: the constructor posts a MultiTaskRunnable to the
 * main looper, and loadPreview renders with LauncherPreviewRenderer, keeps the bitmap in preview
 * and hands a scaled copy to AsyncTaskRunner.
 */
package com.model.creative.launcher.graphics;
import android.content.*;
import android.graphics.*;
import android.os.*;
import android.widget.ImageView;
import androidx.window.area.TaskRunnable;
import app.dispatch.*;
public class PreviewSurfaceRenderer {
  Context context;
  ImageView view;
  public Bitmap preview;
  public PreviewSurfaceRenderer(ImageView v) {
    context = v.getContext();
    view = v;
    new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(this, 10));
  }
  // shows the preview; a small copy, blurred by the scaling, is kept for blurred backgrounds
  public static void loadPreview(PreviewSurfaceRenderer r) {
    r.view.setImageBitmap(r.preview = new LauncherPreviewRenderer(r.context).render());
    // Adding 1 keeps each side at least one pixel; 1080x2400 becomes 136x301.
    AsyncTaskRunner.execute(new TaskRunnable(7, r.context, Bitmap.createScaledBitmap(r.preview, r.preview.getWidth() / 8 + 1, r.preview.getHeight() / 8 + 1, true)));
  }
}
