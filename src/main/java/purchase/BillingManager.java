package purchase;

import android.app.Activity;
import java.util.ArrayList;

// Stand-in for Play Billing: no store here, so every query and purchase reports no purchases (unpaid).
public class BillingManager {
  public BillingUpdatesListener listener;
  public BillingManager(Activity activity, BillingUpdatesListener listener) {
    this.listener = listener;
    activity.getWindow().getDecorView().post(() -> {
      if (this.listener != null) {
        this.listener.onBillingClientSetupFinished();
        this.listener.onPurchasesUpdated(new ArrayList());
      }
    });
  }
  public void buy(String productId) {
    if (listener != null) listener.onPurchasesUpdated(new ArrayList());
  }
  public void destroy() {
    listener = null;
  }
}
