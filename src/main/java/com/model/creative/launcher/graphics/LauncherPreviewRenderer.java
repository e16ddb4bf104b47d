/*
 * Draws the current wallpaper into a screen-sized bitmap through a PreviewContext, which caches
 * system services by name until onDestroy clears them. When the wallpaper cannot be drawn, render
 * fills the bitmap with opaque black; after drawing, it posts an ActionRunnable to the main
 * looper.
 */
package com.model.creative.launcher.graphics;
import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.*;
import android.util.*;
import app.actions.ActionRunnable;
import java.util.*;
public class LauncherPreviewRenderer {
  PreviewContext context;
  public LauncherPreviewRenderer(Context c) { context = new PreviewContext(c); }
  public Bitmap render() {
    DisplayMetrics m = context.getResources().getDisplayMetrics();
    // At ARGB_8888 each pixel takes 4 bytes, so a 1080x2400 screen needs about 10 MB.
    Bitmap b = Bitmap.createBitmap(m.widthPixels, m.heightPixels, Bitmap.Config.ARGB_8888);
    try {
      Drawable d = ((WallpaperManager) context.getSystemService(Context.WALLPAPER_SERVICE)).getDrawable();
      d.setBounds(0, 0, m.widthPixels, m.heightPixels);
      d.draw(new Canvas(b));
    } catch (Exception e) {
      // Any exception, such as a null drawable, leaves the bitmap opaque black instead of
      // transparent.
      b.eraseColor(0xFF000000);
    }
    // When called on the main thread, this runs only after render has returned.
    new Handler(Looper.getMainLooper()).post(new ActionRunnable(context, 10));
    return b;
  }
  public static class PreviewContext extends ContextWrapper {
    HashMap<String, Object> services = new HashMap<>();
    public PreviewContext(Context base) { super(base); }
    /**
     * computeIfAbsent caches only non-null results, so a null from the base context is returned
     * but looked up again on the next call.
     */
    @Override public Object getSystemService(String name) { return services.computeIfAbsent(name, super::getSystemService); }
    public void onDestroy() { services.clear(); }
  }
}
