/*
 * Returns a file under the cache's "compose" folder, creating the folder when needed.
 */
package com.lib.request;
import android.content.Context;
import java.io.File;
public class PrefUtils {
  public static File getCacheFile(Context context, String name) {
    File dir = new File(context.getCacheDir(), "compose");
    dir.mkdirs();
    return new File(dir, name);
  }
}
