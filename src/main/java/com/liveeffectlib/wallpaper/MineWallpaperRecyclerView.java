/*
 * Builds its list from the installed and the saved wallpapers as its flags choose, sorts it when
 * mode is non-zero, and hands it to the base view.
 */
package com.liveeffectlib.wallpaper;

import android.content.Context;
import android.util.AttributeSet;
import java.util.*;
import livewallpaper.WallpaperLoadTask;
import sorting.SortComparator;
import storage.ThemeStorage;

// The user's wallpapers: the installed live wallpapers and the saved ones.
public class MineWallpaperRecyclerView extends WallpaperRecyclerView {
  public boolean showDownloaded;
  public boolean showFavorites;
  public boolean editable;
  public int mode;
  public MineWallpaperRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  public void loadWallpapers() {
    ArrayList list = new ArrayList();
    if (showDownloaded) list.addAll(WallpaperLoadTask.load(getContext()));
    if (showFavorites) list.addAll(ThemeStorage.getSavedWallpapers());
    // Mode 0 keeps load order, with installed entries first and then saved ones; both flags false
    // give an empty list.
    if (mode != 0) Collections.sort(list, new SortComparator(mode));
    setWallpaperList(list);
    // An editable list drops an entry on long press.
    setOnItemLongClickListener(editable ? (parent, view, position, id) -> {
      // getItemAtPosition accounts for the header row, so the tapped entry is the one removed.
      items.remove(getItemAtPosition(position));
      adapter.notifyDataSetChanged();
      return true;
    } : null);
  }
  @Override
  public void reload() {
    loadWallpapers();
  }
}
