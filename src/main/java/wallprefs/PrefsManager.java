/*
 * Lazily created singleton that keeps only the application context, never the caller's context.
 */
package wallprefs;

import android.content.Context;
import java.util.HashMap;

// One per process; prefsCache keeps SharedPreferences by file name.
public class PrefsManager {
  static PrefsManager instance;
  public final Context context;
  public final HashMap prefsCache = new HashMap();
  PrefsManager(Context context) {
    this.context = context.getApplicationContext();
  }
  public static synchronized PrefsManager getInstance(Context context) {
    // Being synchronized, concurrent first calls still create one instance. The context passed on
    // later calls is ignored.
    if (instance == null) instance = new PrefsManager(context);
    return instance;
  }
}
