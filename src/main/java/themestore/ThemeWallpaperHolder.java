/*
 * Remembers the item's context and hands clicks on the item to a ClickHandler carrying this holder
 * and the theme info.
 */
package themestore;

import android.content.Context;
import android.view.View;
import themedata.ThemeInfo;
import ui.listener.ClickHandler;

public class ThemeWallpaperHolder {
    public final Context context;

    public ThemeWallpaperHolder(View item, ThemeInfo info) {
        context = item.getContext();
        item.setOnClickListener(new ClickHandler(4, this, info));
    }
}
