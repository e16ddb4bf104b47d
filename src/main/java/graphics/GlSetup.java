/*
 * Its constructor sets GL state for 2D drawing: depth test off and standard alpha blending.
 */
package graphics;
import android.opengl.*;
public class GlSetup {
  public GlSetup() {
    GLES20.glDisable(GLES20.GL_DEPTH_TEST);
    GLES20.glEnable(GLES20.GL_BLEND);
    GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
  }
}
