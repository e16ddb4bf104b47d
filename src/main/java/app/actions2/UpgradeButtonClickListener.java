package app.actions2;

import android.view.View;
import com.model.creative.ad.billing.UpgradePrimeDialogActivity;

public class UpgradeButtonClickListener implements View.OnClickListener {
  public final Object target;
  public final int kind;
  public UpgradeButtonClickListener(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }
  // kind 8: the buy button of the upgrade dialog starts the one-time purchase
  @Override
  public void onClick(View v) {
    if (kind == 8) ((UpgradePrimeDialogActivity) target).billingManager.buy("creative_launcher_pro_onetime_buy");
  }
}
