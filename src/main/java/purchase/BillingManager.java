/*
 * Every billing step goes through run. run executes the step at once when manager.connected is
 * set, and otherwise passes it to a_2.startConnection inside an AttributeStrategy of kind 0. The
 * constructor queues setup this way, telling the listener that setup finished and then passing it
 * a_2.queryPurchases. buy wraps a PurchaseRequest in a PurchaseRunnable. destroy clears the
 * listener and ends a_2's connection.
 */
package purchase;

import android.app.Activity;
import app.core.AttributeStrategy;
import billing.PurchaseRequest;
import billing.PurchaseRunnable;
import com.android.billingclient.api.*;
import java.util.List;

// Play Billing for the upgrade screen: connects, reports the purchases the store holds, starts a purchase.
public class BillingManager implements billing.BillingManager.Client {
  public BillingUpdatesListener listener;
  public final a_2 client;
  public final billing.BillingManager manager;
  public BillingManager(Activity activity, BillingUpdatesListener listener) {
    this.listener = listener;
    client = new a_2(activity);
    manager = new billing.BillingManager(activity, this);
    run(() -> {
      listener.onBillingClientSetupFinished();
      listener.onPurchasesUpdated(client.queryPurchases());
    });
  }
  // now when connected, else once the connection is set up
  void run(Runnable r) {
    if (manager.connected) r.run();
    else client.startConnection(new AttributeStrategy(0, manager, r));
  }
  public void buy(String productId) {
    run(new PurchaseRunnable(new PurchaseRequest(manager, productId), new b_2()));
  }
  public h c(Activity activity, Object params) { return client.c(activity, (List) params); }
  /**
   * Ids ending in year are queried as subs and all others as inapp: pro_year is subs, and pro is
   * inapp.
   */
  public void queryProductDetails(String id, n_2 l) { client.queryProductDetails(List.of(id), id.endsWith("year") ? "subs" : "inapp", l); }
  public void destroy() {
    listener = null;
    client.endConnection();
  }
}
