// Stand-in for Play Billing's internal log entry: client info plus one event.
package com.google.android.gms.internal.play_billing;

public class zzhe {
    public final zzgu a;
    public final zzga b;
    public final zzge c;

    zzhe(zzgu a, zzga b, zzge c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static zzhd zzy() {
        return new zzhd();
    }
}
