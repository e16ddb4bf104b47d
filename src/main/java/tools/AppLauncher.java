/*
 * Opens an installed app by package name through its launcher intent.
 */
package tools;

import android.content.Context;
import android.content.Intent;
import app.dispatch.IntentStarter;

public final class AppLauncher {
  public static void openPackage(Context context, String packageName) {
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
    // The launch intent is null when the package is missing or has no launchable activity, and
    // then nothing happens.
    if (intent != null) {
      IntentStarter.start(context, intent);
    }
  }
}
