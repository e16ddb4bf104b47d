/*
 * Checked exception whose fixed message says at least three points are needed.
 */
package triangulation;

public final class DegenerateTriangleException extends Exception {
  public DegenerateTriangleException() {
    super("At least 3 points are needed");
  }
}
