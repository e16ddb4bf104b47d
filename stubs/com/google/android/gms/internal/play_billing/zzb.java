// Stand-in for Play Billing's internal logging: a warning in the device log.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public class zzb {
    public static void zzl(String tag, String message, Throwable thrown) {
        Log.w(tag, message, thrown);
    }
}
