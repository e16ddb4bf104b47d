/*
 * Hook that shows the prime-rate dialog over an activity and returns a boolean.
 */
package store;
import android.app.Activity;
public interface PrimeRateHost { boolean showPrimeRateDialog(Activity activity); }
