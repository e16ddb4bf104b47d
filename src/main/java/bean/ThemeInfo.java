/*
 * Serializable pair of a name and a path, both public and mutable.
 */
package bean;
import java.io.Serializable;
public class ThemeInfo implements Serializable {
  public String name, path;
  public ThemeInfo(String name, String path) {
    this.name = name;
    this.path = path;
  }
}
