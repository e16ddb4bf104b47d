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
  }
}
