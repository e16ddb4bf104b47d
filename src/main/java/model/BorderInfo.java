/*
 * Immutable border description: an int color and an int width.
 */
package model;

public class BorderInfo {
  public final int color, width;
  public BorderInfo(int color, int width) {
    this.color = color;
    this.width = width;
  }
}
