// Stand-in for AndroidX ActivityCompat
package androidx.core.app;

import android.app.Activity;
import androidx.core.content.ContextCompat;

public class ActivityCompat extends ContextCompat {
  public static void a(Activity activity) { if (!activity.isFinishing()) activity.recreate(); }
}
