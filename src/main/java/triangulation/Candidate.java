/*
 * Pairs an edge with a distance and orders candidates by ascending distance, so a sort or a
 * priority queue puts the nearest edge first.
 */
package triangulation;

import com.weather.widget.Edge;

public final class Candidate implements Comparable<Candidate> {
  public final Edge edge;
  public final double distance;

  public Candidate(Edge edge, double distance) {
    this.edge = edge;
    this.distance = distance;
  }

  @Override
  public int compareTo(Candidate o) {
    return Double.compare(distance, o.distance);
  }
}
