// Stand-in for Play Billing's purchase: the product ids it covers.
package com.android.billingclient.api;

import java.util.List;

public class o {
    public final List<String> b;

    public o(String... productIds) {
        b = List.of(productIds);
    }

    public List<String> a() {
        return b;
    }
}
