/*
 * Receives notice that billing setup finished, and lists of purchases.
 */
package purchase;

import java.util.ArrayList;

public interface BillingUpdatesListener {
  void onPurchasesUpdated(ArrayList purchases);
  void onBillingClientSetupFinished();
}
