/*
 * Wires an upgrade button by giving it a ClickActionListener of kind 1 that holds this helper;
 * performAction opens the upgrade dialog activity from the stored activity.
 */
package app.purchase;
import android.app.*;
import android.content.*;
import android.view.*;
import app.actions2.ClickActionListener;
import com.model.creative.ad.billing.UpgradePrimeDialogActivity;
public class PurchaseHelper {
  Activity activity;
  public PurchaseHelper(Activity a, View button) {
    activity = a;
    button.setOnClickListener(new ClickActionListener(this, 1));
  }
  public void performAction() { activity.startActivity(new Intent(activity, UpgradePrimeDialogActivity.class)); }
}
