package billing;

import android.app.Activity;
import com.android.billingclient.api.h;
import com.android.billingclient.api.n_2;

public final class BillingManager {
  public interface Client {
    h c(Activity activity, Object flowParams);

    void queryProductDetails(String productId, n_2 listener);
  }

  public final Activity activity;
  public final Client client;
  public boolean connected, notifyFailure;

  public BillingManager(Activity activity, Client client) {
    this.activity = activity;
    this.client = client;
  }

  // A failed launch lets the next response show its failure toast.
  public static void onLaunchResult(BillingManager manager, h result) {
    manager.notifyFailure = result.a != 0;
  }

  // No product was found, whatever the response code.
  public static void onQueryFailed(BillingManager manager, h result) {
    manager.notifyFailure = true;
  }
}
