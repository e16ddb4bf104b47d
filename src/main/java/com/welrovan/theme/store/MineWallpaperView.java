/*
 * Grid page of saved wallpapers from ThemeStorage, shown by their sort labels. initView builds the
 * grid, registers for "action_mine_data_change" and loads; reload and releaseData depend on that
 * having run.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.*;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.*;
import java.util.ArrayList;
import sorting.SortComparator;
import storage.ThemeStorage;
import widget.dispatch.DispatchReceiver;

// The user's saved wallpapers; they reload when the user's data changes or a screen returns OK.
public class MineWallpaperView extends FrameLayout {
  public ArrayList wallpapers = new ArrayList();
  public ArrayList<String> displayData = new ArrayList<>();
  public BaseAdapter adapter;
  DispatchReceiver receiver;
  public MineWallpaperView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  public static ArrayList<String> buildDisplayData(ArrayList list) {
    ArrayList<String> names = new ArrayList<>();
    // One label per item, in list order.
    for (Object o : list) names.add(SortComparator.label(o));
    return names;
  }
  public void initView(Bundle savedInstanceState) {
    Context c = getContext();
    GridView grid = new GridView(c);
    grid.setNumColumns(2);
    ArrayList<String> shown = new ArrayList<>();
    // The adapter shows a copy of displayData, taken whenever it is notified.
    grid.setAdapter(adapter = new ArrayAdapter<>(c, android.R.layout.simple_list_item_1, shown) {
      @Override
      public void notifyDataSetChanged() {
        // reload replaces displayData rather than editing it, so the copy is refreshed here.
        shown.clear();
        shown.addAll(displayData);
        super.notifyDataSetChanged();
      }
    });
    addView(grid);
    receiver = new DispatchReceiver(this, 6);
    // Not exported, so only broadcasts from this app arrive.
    c.registerReceiver(receiver, new IntentFilter("action_mine_data_change"), Context.RECEIVER_NOT_EXPORTED);
    reload();
  }
  public void reload() {
    wallpapers = ThemeStorage.getSavedWallpapers();
    displayData = buildDisplayData(wallpapers);
    // Needs initView to have set the adapter.
    adapter.notifyDataSetChanged();
  }
  public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    // Other result codes keep the current list.
    if (resultCode == Activity.RESULT_OK) reload();
  }
  public void releaseData() {
    // Throws if initView never registered the receiver.
    getContext().unregisterReceiver(receiver);
    wallpapers.clear();
    displayData.clear();
  }
}
