/*
 * modernApi is true on API 26 (Android O) and later, and is read once when the class loads.
 */
package app.dispatch;
import android.os.*;
public class PlatformFlags {
  public static boolean modernApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
}
