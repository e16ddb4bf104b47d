// Stand-in for Play Billing's flow-params builder.
package com.android.billingclient.api;

import java.util.List;

public class b_2 {
    public List b;

    public List d() {
        return List.copyOf(b);
    }
}
