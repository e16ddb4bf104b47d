/*
 * Mutable record of a theme key with its liked flag and like count.
 */
package model;
public class ThemeInfo {
  public boolean isLiked;
  public int likeCount;
  public String themeKey;
}
