/*
 * A plain holder for a frame item's source string, with a getter.
 */
package frame;

public class FrameItem {
    public String frame_item_source;

    public String getFrame_item_source() {
        return frame_item_source;
    }
}
