/*
 * Mutable record of an icon pack's package, label, current flag and index.
 */
package model;

public class IconPackInfo {
  public String packageName;
  public String label;
  public boolean isCurrent;
  public int index;
}
