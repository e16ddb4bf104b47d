/*
 * Decides when to show a prime upgrade prompt, acting as the app-wide PrimeRateHost.
 */
package com.model.creative.launcher;
import android.app.*;
import android.content.Intent;
import com.model.creative.ad.billing.UpgradePrimeDialogActivity;
import store.PrimeRateHost;
import androidx.window.embedding.CallbackAdapter;
import app.theme.feed.DialogController;
import com.welrovan.theme.store.RippleView;
public class LauncherApplication extends Application implements PrimeRateHost {
  int wallpaperOpens;
  // Every 5th wallpaper opened without prime offers the upgrade instead, unless the user chose not
  // to see it again; billing answers unpaid.
  public boolean showPrimeRateDialog(Activity activity) {
    // The counter is checked last, so it only advances for non-prime users who allow the popup;
    // the 5th, 10th and each later fifth such call shows it.
    if (activity == null || prime.PurchaseStateHelper.isPrime(activity)
        || activity.getSharedPreferences("launcher_extra_pre_name", 0).getBoolean("no_show_popup_prime", false) || ++wallpaperOpens % 5 != 0) return false;
    AlertDialog d = new AlertDialog.Builder(activity).setMessage(R.string.prime_rate_msg)
        .setPositiveButton(android.R.string.ok, (x, w) -> activity.startActivity(new Intent(activity, UpgradePrimeDialogActivity.class))).create();
    // The Cancel view gets a callback holding the dialog and is the dialog's whole content.
    RippleView close = new RippleView(activity, new CallbackAdapter(new DialogController(d), 0));
    close.setText(android.R.string.cancel);
    d.setView(close);
    d.show();
    return true;
  }
}
