/*
 * Deletes files and directory trees. delete handles children first because File.delete fails on a
 * non-empty directory, and all failures are ignored.
 */
package utils;

import java.io.File;

public class UiUtils {
  // Removes a directory and everything in it.
  public static void deleteDir(String path) {
    delete(new File(path));
  }
  public static void deleteFile(String path) {
    new File(path).delete();
  }
  static void delete(File f) {
    File[] children = f.listFiles();
    if (children != null) for (File c : children) delete(c);
    f.delete();
  }
}
