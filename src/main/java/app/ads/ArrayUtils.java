/*
 * join appends the package name and the suffix to the caller's builder, changing it, and returns
 * its whole text; check and prepare throw NullPointerException on null.
 */
package app.ads;
import android.content.*;
import java.util.*;
public class ArrayUtils {
  public static String join(Context c, StringBuilder b, String suffix) {
    return b.append(c.getPackageName()).append(suffix).toString();
  }
  public static void check(Object value) { Objects.requireNonNull(value); }
  public static void prepare(Object value) { Objects.requireNonNull(value); }
}
