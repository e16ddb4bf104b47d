/*
 * Builds a popup menu of four labelled entries for one app item on each show call. A click passes
 * the entry's id to an ActionHandler made for this holder, the item and the host context.
 */
package shortcut;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;
import action.ActionCallback;
import app.core2.ActionHandler;
import model.AppItem;

// The long-press menu of an app: send to desktop, open, uninstall and locate (actions 100 to 103).
public final class ShortcutHolder {
  public final Context context;

  public ShortcutHolder(Context context) {
    this.context = context;
  }

  public void show(View anchor, AppItem item, Context host) {
    PopupMenu menu = new PopupMenu(context, anchor);
    String[] labels = {"Send to desktop", "Open", "Uninstall", "Locate"};
    for (int i = 0; i < 4; i++) {
      // Each id is 100 plus its label index, so "Locate" at index 3 gets id 103.
      menu.getMenu().add(0, 100 + i, i, labels[i]);
    }
    ActionCallback callback = new ActionHandler(this, item, host);
    menu.setOnMenuItemClickListener(m -> {
      callback.onAction(m.getItemId());
      // Returning true marks the click as handled.
      return true;
    });
    menu.show();
  }
}
