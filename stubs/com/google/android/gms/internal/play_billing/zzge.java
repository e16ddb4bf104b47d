// Stand-in for Play Billing's internal billing log event: event kind, type and result.
package com.google.android.gms.internal.play_billing;

import com.android.billingclient.api.h;

public class zzge {
    public final int a;
    public final int b;
    public final h c;

    public zzge(int a, int b, h c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
