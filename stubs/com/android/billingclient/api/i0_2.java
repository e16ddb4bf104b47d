// Stand-in for Play Billing's log sender: entries stay in memory, nothing leaves the app.
package com.android.billingclient.api;

import android.content.Context;
import com.google.android.gms.internal.play_billing.zzhe;
import java.util.ArrayList;

public class i0_2 {
    public final Context context;
    public final ArrayList<zzhe> sent = new ArrayList<>();

    public i0_2(Context context) {
        this.context = context;
    }

    public void a(zzhe entry) {
        sent.add(entry);
    }
}
