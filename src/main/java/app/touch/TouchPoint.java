/*
 * Holds one touch's start and current coordinates plus an active flag; the current values stay at
 * zero until they are set.
 */
package app.touch;

public final class TouchPoint {
    public boolean active = false;
    public float currentX;
    public float currentY;
    public float startX;
    public float startY;

    public TouchPoint(float x, float y) {
        startX = x;
        startY = y;
    }
}
