/*
 * Starts an activity from any context, showing a short toast instead of throwing when no app
 * handles the intent.
 */
package app.dispatch;

import android.app.Activity;
import android.content.*;
import android.widget.Toast;

public final class IntentStarter {
  public static void start(Context context, Intent intent) {
    if (!(context instanceof Activity)) {
      // Outside an Activity, Android requires this flag; the caller's intent is changed in place.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(context, "App not found", Toast.LENGTH_SHORT).show();
    }
  }
}
