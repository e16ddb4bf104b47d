// Stand-in for Play Billing's subscription offer details.
package com.android.billingclient.api;

public class l_2 {
    public String a;
}
