// Stand-in for Play Billing's internal argument checks.
package com.google.android.gms.internal.play_billing;

public class zzaa {
    public static <T> T zzc(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
