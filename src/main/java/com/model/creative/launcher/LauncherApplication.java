package com.model.creative.launcher;
import android.app.*;
import android.content.Intent;
import com.model.creative.ad.billing.UpgradePrimeDialogActivity;
import store.PrimeRateHost;
public class LauncherApplication extends Application implements PrimeRateHost {
  int wallpaperOpens;
  // Every 5th wallpaper opened without prime offers the upgrade instead; billing answers unpaid.
  public boolean showPrimeRateDialog(Activity activity) {
    if (activity == null || ++wallpaperOpens % 5 != 0) return false;
    new AlertDialog.Builder(activity).setMessage(R.string.prime_rate_msg)
        .setPositiveButton(android.R.string.ok, (d, w) -> activity.startActivity(new Intent(activity, UpgradePrimeDialogActivity.class)))
        .setNegativeButton(android.R.string.cancel, null).show();
    return true;
  }
}
