/*
 * init creates an external OES texture with linear minification, sizes the viewport to outputSize
 * and clears to opaque black; it needs a current GL context and outputSize set beforehand.
 */
package gles;
import android.opengl.*;
public class FrameRenderer {
  public final String source;
  public FrameSize inputSize, outputSize;
  public int textureId;
  public FrameRenderer(String source) { this.source = source; }
  public void init() {
    int[] t = new int[1];
    GLES20.glGenTextures(1, t, 0);
    textureId = t[0];
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
    GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
    GLES20.glViewport(0, 0, outputSize.width, outputSize.height);
    GLES20.glClearColor(0, 0, 0, 1);
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
  }
}
