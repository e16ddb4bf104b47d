/*
 * prepare records the uptime in milliseconds since boot, which leaves out deep sleep.
 */
package apps;
import android.os.*;
public class AppEvents {
  public static long lastEventTime;
  public static void prepare() { lastEventTime = SystemClock.uptimeMillis(); }
}
