package com.model.creative.widget.flip;

public class FlipUtil {
  public static Object castElement(Object element) { return element; }
}
