/*
 * An immutable width and height pair, used by FrameRenderer for its viewport.
 */
package gles;

public class FrameSize {
  public final int width, height;
  public FrameSize(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
