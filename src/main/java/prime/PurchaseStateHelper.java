/*
 * Keeps the pro status in the launcher_extra_pre_name preferences as two flags, one for a one-time
 * purchase and one for the yearly subscription. isPrime is true when either flag is set.
 */
package prime;

import android.content.Context;

public class PurchaseStateHelper {
  static final String PREFS = "launcher_extra_pre_name";
  public static void markOneTimePurchase(Context c) {
    c.getSharedPreferences(PREFS, 0).edit().putBoolean("creative_launcher_pro_onetime_buy", true).apply();
  }
  public static void updateSubscription(Context c, boolean subscribed) {
    c.getSharedPreferences(PREFS, 0).edit().putBoolean("creative_launcher_pro_year", subscribed).apply();
  }
  public static boolean isPrime(Context c) {
    android.content.SharedPreferences p = c.getSharedPreferences(PREFS, 0);
    return p.getBoolean("creative_launcher_pro_onetime_buy", false) || p.getBoolean("creative_launcher_pro_year", false);
  }
}
