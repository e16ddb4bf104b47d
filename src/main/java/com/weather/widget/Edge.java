/*
 * Immutable pair of two objects, set once at construction.
 */
package com.weather.widget;

public final class Edge {
  public final Object first, second;

  public Edge(Object first, Object second, int kind, boolean flag) {
    this.first = first;
    this.second = second;
  }
}
