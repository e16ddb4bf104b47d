/*
 * Carries a LiuDigtalClock reference; the clock hands it to TaskRunnable when building its
 * palette.
 */
package com.weather.widget;
public class LocationHolder {
  public final LiuDigtalClock clock;
  public LocationHolder(LiuDigtalClock clock) { this.clock = clock; }
}
