/*
 * Lists the package names a store category returns, marking installed ones. load fetches on a
 * worker thread and posts the result to the main handler. A failed fetch leaves categoryData null,
 * and a later network change or a ThemeLoadTimeout calls load again. The loading flag keeps it to
 * one request at a time.
 */
package com.welrovan.theme.store;
import android.app.*;
import android.os.*;
import android.widget.*;
import app.dispatch.NetworkListener;
import app.dispatch.NetworkMonitor;
import app.dispatch.SystemEventReceiver;
import com.welrovan.theme.ThemeUtils;
import net.HttpPoster;
import org.json.*;
import java.util.*;
// Themes of the store category of extra "category"; installed ones are marked.
public class ThemeEachCategoryActivity extends Activity implements NetworkListener {
  public ProgressDialog progressDialog;
  public String categoryData;
  public final ArrayList<String> themes = new ArrayList<>();
  public final Handler handler = new Handler(Looper.getMainLooper());
  public BaseAdapter adapter;
  SystemEventReceiver receiver = new SystemEventReceiver(this, 5);
  NetworkMonitor monitor;
  boolean loading;
  @Override protected void onCreate(Bundle b) {
    super.onCreate(b);
    ListView list = new ListView(this);
    list.setAdapter(adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, themes));
    setContentView(list);
    registerReceiver(receiver, ThemeUtils.themeFilter(), RECEIVER_NOT_EXPORTED);
    (monitor = new NetworkMonitor(this)).listeners.add(this);
    load();
  }
  @Override protected void onDestroy() {
    unregisterReceiver(receiver);
    monitor.release(this);
    // Drops result posts still queued.
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }
  /**
   * Reloads only if the network is back and nothing has loaded yet.
   */
  @Override public void onChange() { if (monitor.available && categoryData == null) load(); }
  public void load() {
    // No network means no request and no retry until onChange.
    if (loading || !ThemeUtils.isNetworkAvailable(this)) return;
    loading = true;
    String url = ThemeUtils.storeUrl + "category/" + getIntent().getStringExtra("category");
    new Thread(() -> {
      String data = null;
      try {
        data = HttpPoster.get(url);
      } catch (Exception ignored) {}
      String d = data;
      handler.post(() -> {
        loading = false;
        categoryData = d;
        refreshList();
        adapter.notifyDataSetChanged();
        // The dialog stays up after a failed fetch.
        if (progressDialog != null && d != null) progressDialog.dismiss();
      });
    }).start();
  }
  public void refreshList() {
    themes.clear();
    try {
      // A null or unparsable categoryData throws here and leaves the list empty; a bad entry later
      // on keeps the ones before it.
      JSONArray a = new JSONArray(categoryData);
      for (int i = 0; i < a.length(); i++) {
        String pkg = a.getString(i);
        themes.add(ThemeUtils.isInstalled(this, pkg) ? pkg + " \u2713" : pkg);
      }
    } catch (Exception ignored) {}
  }
}
