// Stand-in for Play Billing's product details.
package com.android.billingclient.api;

import java.util.List;

public class m {
    public String d;
    public List h;
    public Offer offer;

    public Offer a() {
        return offer;
    }

    public static class Offer {
        public String b;
    }
}
