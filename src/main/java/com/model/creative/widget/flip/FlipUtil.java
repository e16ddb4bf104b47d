package com.model.creative.widget.flip;

public class FlipUtil {
  public static Object castCallback(Object callback) { return callback; }
  public static Object castElement(Object element) { return element; }
}
