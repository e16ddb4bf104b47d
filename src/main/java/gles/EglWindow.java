/*
 * Sets up EGL14 on the default display. It initializes the display, picks one 8-bit RGB config for
 * OpenGL ES 2, then creates an unshared ES 2 context and a window surface for the given Surface;
 * nothing is made current.
 */
package gles;
import android.opengl.*;
import android.view.*;
public class EglWindow {
  public final EGLDisplay display;
  public final EGLContext context;
  public final EGLSurface surface;
  public EglWindow(Surface s) {
    display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
    int[] v = new int[2];
    // v receives the EGL major and minor version here and is then reused for the config count.
    EGL14.eglInitialize(display, v, 0, v, 1);
    EGLConfig[] cfg = new EGLConfig[1];
    EGL14.eglChooseConfig(display, new int[]{EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
        EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE}, 0, cfg, 0, 1, v, 0);
    context = EGL14.eglCreateContext(display, cfg[0], EGL14.EGL_NO_CONTEXT, new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
    surface = EGL14.eglCreateWindowSurface(display, cfg[0], s, new int[]{EGL14.EGL_NONE}, 0);
  }
}
