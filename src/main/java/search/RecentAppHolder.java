/*
 * Routes clicks on an item to a ClickHandler of kind 3 holding this holder and the AppItem.
 */
package search;

import android.content.Context;
import android.view.View;
import model.AppItem;
import ui.listener.ClickHandler;

public class RecentAppHolder {
    public final Context context;

    public RecentAppHolder(View item, AppItem app) {
        context = item.getContext();
        item.setOnClickListener(new ClickHandler(3, this, app));
    }
}
