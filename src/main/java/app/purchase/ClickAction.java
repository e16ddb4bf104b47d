package app.purchase;

import android.content.Context;
import android.content.Intent;
import app.dispatch.IntentStarter;

public final class ClickAction {
  final Intent intent;

  public ClickAction(Intent intent) {
    this.intent = intent;
  }

  public static void perform(ClickAction action, Context context) {
    IntentStarter.start(context, action.intent);
    // the app opened from a search result becomes a recent app of the search screen
    context.getSharedPreferences("search_recent", 0).edit().putLong(action.intent.getComponent().getPackageName(), System.currentTimeMillis()).apply();
  }
}
