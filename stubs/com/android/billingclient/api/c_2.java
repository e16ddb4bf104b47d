// Stand-in for Play Billing's product-details params, built from the app's params builder.
package com.android.billingclient.api;

import app.purchase.PurchaseTriangulator;

public class c_2 {
    public final m a;
    public final String b;

    public c_2(PurchaseTriangulator builder) {
        a = (m) builder.primary;
        b = (String) builder.secondary;
    }
}
