// Stand-in for Play Billing's product-details response listener.
package com.android.billingclient.api;

import java.util.ArrayList;

public interface n_2 {
    void onProductDetailsResponse(h result, ArrayList productList);
}
