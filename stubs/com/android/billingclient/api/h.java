// Stand-in for Play Billing's result: a response code (0 OK).
package com.android.billingclient.api;

public class h {
    public final int a;

    public h(int a) {
        this.a = a;
    }
}
