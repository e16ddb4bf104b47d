package com.model.creative.launcher.graphics;
import android.content.*;
import android.graphics.*;
import android.os.*;
import app.dispatch.MultiTaskRunnable;
public class PreviewSurfaceRenderer {
  Context context;
  public Bitmap preview;
  public PreviewSurfaceRenderer(Context c) {
    context = c;
    new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(this, 10));
  }
  public static void loadPreview(PreviewSurfaceRenderer r) { r.preview = new LauncherPreviewRenderer(r.context).render(); }
}
