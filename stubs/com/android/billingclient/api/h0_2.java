// Stand-in for Play Billing's internal result constants.
package com.android.billingclient.api;

public class h0_2 {
    public static final h m = new h(2);
}
