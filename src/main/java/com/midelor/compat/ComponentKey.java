/*
 * Wraps a ComponentName; Launcher tags desktop shortcut views with it.
 */
package com.midelor.compat;
import android.content.*;
public class ComponentKey {
  public final ComponentName componentName;
  public ComponentKey(ComponentName componentName) { this.componentName = componentName; }
}
