// Stand-in for the Play Billing client: it connects OK, owns nothing and finds no products but the test hooks', and completes no purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import app.core.AttributeStrategy;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zzge;
import java.util.ArrayList;
import java.util.List;

public class a_2 {
    // Test hook: purchases the store reports; only a test fills it.
    public static final ArrayList<o> purchases = new ArrayList<>();
    // Test hook: product details the store reports; only a test fills it.
    public static final ArrayList<m> products = new ArrayList<>();
    // The billing logger, which keeps its entries in memory.
    public final AttributeStrategy logger;
    public boolean ready;
    public List params;

    public a_2(Context context) {
        logger = new AttributeStrategy(context, new zzgu());
    }

    public void startConnection(g0_2 listener) {
        ready = true;
        listener.handlePurchaseResponse(new h(0));
    }

    public void endConnection() {
        ready = false;
    }

    // Launches the purchase flow; the user never pays, so it ends USER_CANCELED (1), or SERVICE_DISCONNECTED (-1) before connecting.
    public h c(Activity activity, List params) {
        this.params = params;
        return new h(ready ? 1 : -1);
    }

    public ArrayList<o> queryPurchases() {
        return ready ? new ArrayList<>(purchases) : new ArrayList<>();
    }

    public void queryProductDetails(List<String> productIds, String type, n_2 listener) {
        listener.onProductDetailsResponse(new h(ready ? 0 : -1), ready ? new ArrayList<>(products) : new ArrayList());
    }

    public void l(zzge event) {
        logger.logBillingEvent(event);
    }
}
