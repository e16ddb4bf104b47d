/*
 * Starts a web search, through IntentStarter with ACTION_WEB_SEARCH, for the query view's text.
 * The text is read when launch runs, not when the action is built.
 */
package search;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import app.dispatch.IntentStarter;

public final class SearchAction {
  final TextView query;

  public SearchAction(TextView query) {
    this.query = query;
  }

  public static void launch(SearchAction action, Context context) {
    IntentStarter.start(context, new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, action.query.getText().toString()));
  }
}
