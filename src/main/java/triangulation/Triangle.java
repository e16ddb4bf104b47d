/*
 * A triangle of three points whose vertex tests compare by reference, not by coordinates. hasEdge
 * needs both edge ends to be vertices, and oppositeVertex returns the first vertex on neither end,
 * or c.
 */
package triangulation;

import com.weather.widget.Edge;

public final class Triangle {
  public final Point a, b, c;

  public Triangle(Point a, Point b, Point c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }

  public boolean hasVertex(Object p) {
    return a == p || b == p || c == p;
  }

  public boolean hasEdge(Edge e) {
    return hasVertex(e.first) && hasVertex(e.second);
  }

  public Point oppositeVertex(Edge e) {
    return a != e.first && a != e.second ? a : b != e.first && b != e.second ? b : c;
  }
}
