/*
 * Immutable 2D point with vector difference and dot product; for example (3,4)·(1,2) is 11.
 */
package triangulation;

public final class Point {
  public final double x, y;

  public Point(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public Point subtract(Point p) {
    return new Point(x - p.x, y - p.y);
  }

  public double dot(Point p) {
    return x * p.x + y * p.y;
  }
}
