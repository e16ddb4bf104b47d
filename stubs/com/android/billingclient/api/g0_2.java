// Stand-in for Play Billing's connection listener: told the result of setting up the client.
package com.android.billingclient.api;

public interface g0_2 {
    void handlePurchaseResponse(h result);
}
