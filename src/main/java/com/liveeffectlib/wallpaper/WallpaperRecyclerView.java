/*
 * Shows wallpaper entries in a ListView through an adapter bound directly to items, so every
 * update reaches the screen by changing items and notifying the adapter.
 */
package com.liveeffectlib.wallpaper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;
import callbacks.BitmapHolder;
import java.util.ArrayList;
import livewallpaper.WallpaperLoadTask;
import sorting.SortComparator;

// A list of wallpapers; the header shows how many there are, the footer leaves room below the last row.
public class WallpaperRecyclerView extends ListView {
  public boolean showHeader = true;
  public boolean showFooter = true;
  public final ArrayList items = new ArrayList();
  public final ArrayAdapter adapter;
  TextView header;
  public WallpaperRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Rows use the platform one-line layout, with the text replaced by SortComparator's label for
    // the entry.
    adapter = new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_1, items) {
      @Override
      public View getView(int position, View view, ViewGroup parent) {
        TextView t = (TextView) super.getView(position, view, parent);
        t.setText(SortComparator.label(getItem(position)));
        return t;
      }
    };
    setAdapter(adapter);
  }
  public void setWallpaperList(ArrayList list) {
    // Items are copied in, so the caller's list stays separate from the adapter's.
    items.clear();
    items.addAll(list);
    // Header and footer are each added once and are not selectable; later calls only refresh the
    // header's count, so 12 entries show 12.
    if (showHeader && header == null) addHeaderView(header = new TextView(getContext()), null, false);
    if (header != null) header.setText(String.valueOf(list.size()));
    if (showFooter && getFooterViewsCount() == 0) {
      View footer = new View(getContext());
      // 96 is in pixels.
      footer.setMinimumHeight(96);
      addFooterView(footer, null, false);
    }
    adapter.notifyDataSetChanged();
  }
  // Loads the installed live wallpapers again and shows them.
  public void reload() {
    WallpaperLoadTask task = new WallpaperLoadTask(getContext());
    task.callback = new BitmapHolder(this, 20);
    task.execute();
  }
}
