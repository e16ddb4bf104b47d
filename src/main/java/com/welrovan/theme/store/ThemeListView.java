/*
 * One list, holding either installed theme packages or the store's theme list, sorted by the
 * "theme_latest_sort" preference. The store list is fetched on a worker thread and shown through
 * post on the UI thread.
 */
package com.welrovan.theme.store;
import android.content.*;
import android.content.pm.*;
import android.widget.*;
import com.welrovan.theme.ThemeUtils;
import net.HttpPoster;
import org.json.*;
import java.util.*;
// Installed (local) or store (online) themes.
public class ThemeListView extends ListView {
  final boolean online;
  ArrayList<String> names = new ArrayList<>();
  ArrayAdapter<String> adapter;
  record Item(String name, long time) {
  }
  public ThemeListView(Context c, boolean online) {
    super(c);
    this.online = online;
    setAdapter(adapter = new ArrayAdapter<>(c, android.R.layout.simple_list_item_1, names));
  }
  public void reload() {
    ArrayList<Item> items = new ArrayList<>();
    if (!online) {
      for (PackageInfo p : getContext().getPackageManager().getInstalledPackages(0))
        if (p.packageName.startsWith(getContext().getPackageName() + ".")) items.add(new Item(p.packageName, p.firstInstallTime));
      show(items);
      return;
    }
    new Thread(() -> {
      try {
        JSONArray a = new JSONArray(HttpPoster.get(ThemeUtils.storeUrl + "themes"));
        for (int i = 0; i < a.length(); i++) {
          JSONObject o = a.getJSONObject(i);
          // optLong gives 0 when time is missing, putting such themes last when sorted newest
          // first.
          items.add(new Item(o.getString("name"), o.optLong("time")));
        }
      } catch (Exception ignored) {}
      post(() -> show(items));
    }).start();
  }
  // Sort types: 0 newest, 1 oldest, 2 name A-Z, 3 name Z-A.
  void show(ArrayList<Item> items) {
    int sort = getContext().getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).getInt("theme_latest_sort", 0);
    Comparator<Item> c = sort < 2 ? Comparator.comparingLong(Item::time) : Comparator.comparing(Item::name);
    // Sort 3 takes the name comparator and reverses it, giving Z-A; sort 0 reverses time, giving
    // newest first.
    items.sort(sort == 0 || sort == 3 ? c.reversed() : c);
    names.clear();
    for (Item i : items) names.add(i.name());
    adapter.notifyDataSetChanged();
  }
}
