/*
 * Invisible texture view (alpha 0). Once its surface exists, it sets running and starts a new
 * thread with a TaskRunner given code 3, the surface texture and this view. When the surface is
 * destroyed, running is cleared.
 */
package com.spx.egl;
import android.content.*;
import android.graphics.*;
import android.util.*;
import android.view.*;
import app.dispatch.TaskRunner;
import gles.EglWindow;
import gles.FrameRenderer;
public class MPlayerView extends TextureView implements TextureView.SurfaceTextureListener {
  public EglWindow eglWindow;
  public FrameRenderer renderer;
  public String renderSource;
  public int videoWidth, videoHeight;
  /**
   * volatile makes a change made on the UI thread visible to other threads right away.
   */
  public volatile boolean running;
  public MPlayerView(Context c, AttributeSet a) {
    super(c, a);
    setAlpha(0);
    setSurfaceTextureListener(this);
  }
  @Override public void onSurfaceTextureAvailable(SurfaceTexture st, int w, int h) {
    running = true;
    new Thread(new TaskRunner(3, st, this)).start();
  }
  @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
    running = false;
    // Returning true lets the TextureView release the SurfaceTexture itself.
    return true;
  }
  @Override public void onSurfaceTextureSizeChanged(SurfaceTexture st, int w, int h) {
  }
  @Override public void onSurfaceTextureUpdated(SurfaceTexture st) {
  }
}
