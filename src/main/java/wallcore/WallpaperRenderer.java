package wallcore;

import android.content.Context;
import android.graphics.Color;
import android.opengl.*;
import android.os.SystemClock;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

// A plain stand-in for the wall's GL renderer: it draws none of the copied pictures, it fills the
// wall with a palette colour; a tap, or outside preview each "interval_times" ms, moves on.
public class WallpaperRenderer implements GLSurfaceView.Renderer {
  static final int[] COLORS = {0xFF1E88E5, 0xFF43A047, 0xFFFDD835, 0xFFE53935, 0xFF8E24AA};
  public final Context context;
  public boolean previewMode;
  public volatile boolean changeRequested;
  int index;
  long shownAt;
  public WallpaperRenderer(Context context) {
    this.context = context;
  }
  public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    shownAt = SystemClock.uptimeMillis();
  }
  public void onSurfaceChanged(GL10 gl, int width, int height) {
    GLES20.glViewport(0, 0, width, height);
  }
  public void onDrawFrame(GL10 gl) {
    long now = SystemClock.uptimeMillis();
    long interval = context.getSharedPreferences("wallpaper_wall_prefs", Context.MODE_PRIVATE).getLong("interval_times", 600000L);
    if (changeRequested || !previewMode && interval > 0 && now - shownAt >= interval) {
      index = (index + 1) % COLORS.length;
      shownAt = now;
      changeRequested = false;
    }
    int c = COLORS[index];
    GLES20.glClearColor(Color.red(c) / 255f, Color.green(c) / 255f, Color.blue(c) / 255f, 1);
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
  }
}
