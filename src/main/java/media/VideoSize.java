/*
 * Immutable pair of integer width and height.
 */
package media;

public class VideoSize {
    public final int width, height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
