// Stand-in for AndroidX ContextCompat
package androidx.core.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public class ContextCompat {
  public static final int RECEIVER_NOT_EXPORTED = 4;
  public static Intent registerReceiver(Context c, BroadcastReceiver r, IntentFilter f, int flags) {
    // Below API 33 this stub drops the flags, unlike AndroidX.
    return Build.VERSION.SDK_INT >= 33 ? c.registerReceiver(r, f, flags) : c.registerReceiver(r, f);
  }
}
