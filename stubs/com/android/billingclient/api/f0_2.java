// Stand-in for Play Billing's internal log-event factory.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzge;

public class f0_2 {
    public static zzge a(int event, int type, h result) {
        return new zzge(event, type, result);
    }
}
