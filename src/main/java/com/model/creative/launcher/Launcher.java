/*
 * Builds the home screen in onCreate: a folder icon, a compose widget, a switch widget, the app
 * grid, a sidebar and saved shortcuts go into the workspace over an animated background. The app
 * grid is refilled on every resume and on every package callback, leaving out hidden packages. A
 * receiver adds shortcuts and stores them in prefs, or marks the matching app in the grid. prefs
 * is assigned before saved shortcuts are restored and before the receiver is registered, since
 * both rely on it. Tapping the folder opens a picker of its expanded backgrounds.
 */
package com.model.creative.launcher;
import android.content.*;
import android.content.pm.*;
import android.widget.*;
import androidx.fragment.app.FragmentActivity;
import app.actions.ActionRunnable;
import com.model.creative.launcher.folder.FolderSuperLayout;
import com.model.creative.launcher.widget.ComposeWidgetView;
import com.model.creative.slidingmenu.lib.*;
import com.umeng.analytics.MobclickAgent;
import freestyle.FreeStyleAdapter;
import android.os.Bundle;
import android.view.*;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.*;
import app.clicks.*;
import app.theme.anim.*;
import com.cool.launcher.folder.FolderExpandBgBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.model.creative.launcher.folder.FolderExpandLayout;
import folder.expand.FolderExpandAdapter;
import java.io.*;
import java.util.*;
import com.midelor.compat.ComponentKey;
import app.actions2.ClickActionListener;
public class Launcher extends FragmentActivity implements View.OnClickListener, apps.AppCallback {
  apps.AppTracker tracker;
  /**
   * Shared by the grid, the receiver's lookup and each shortcut's click listener; loadApps refills
   * its list in place.
   */
  FreeStyleAdapter apps;
  ViewGroup workspace;
  SharedPreferences prefs;
  // Search's "send to desktop" (the component as a string) and "locate" (the ComponentName itself).
  final BroadcastReceiver desktopReceiver = new BroadcastReceiver() {
    public void onReceive(Context c, Intent i) {
      // Both actions are prefixed with the package name, so only the suffix tells them apart.
      if (i.getAction().endsWith(".ACTION_SEND_TO_DESKTOP")) {
        // Strips a ComponentName toString wrapper, so "ComponentInfo{com.a/com.a.Main}" becomes
        // "com.a/com.a.Main"; a plain flattened name passes unchanged.
        ComponentName cn = ComponentName.unflattenFromString(i.getStringExtra("componentName").replaceAll("^ComponentInfo\\{|\\}$", ""));
        // An unparsable name or an app that isn't installed adds nothing and saves nothing.
        if (cn == null || !addShortcut(cn)) return;
        // Copied because a set returned by getStringSet must not be modified.
        Set<String> saved = new HashSet<>(prefs.getStringSet("desktop_shortcuts", Set.of()));
        saved.add(cn.flattenToString());
        prefs.edit().putStringSet("desktop_shortcuts", saved).apply();
      } else {
        ComponentName cn = i.getParcelableExtra("componentName");
        // Starts at -1 and ends at the last matching index, so a component missing from the grid
        // reaches onItemSelected with -1.
        apps.clickedId = -1;
        for (int n = 0; n < apps.apps.size(); n++) {
          if (new ComponentName(apps.apps.get(n).activityInfo.packageName, apps.apps.get(n).activityInfo.name).equals(cn)) apps.clickedId = n;
        }
        apps.onItemSelected();
      }
    }
  };
  widgets.WidgetItem switchWidget;
  protected void onCreate(Bundle saved) {
    super.onCreate(saved);
    setContentView(R.layout.launcher);
    findViewById(R.id.search_entry).setOnClickListener(new ActionClickListener(this, 0));
    findViewById(R.id.theme_store).setOnClickListener(new ContextClickListener(this, 1));
    new app.purchase.PurchaseHelper(this, findViewById(R.id.prime));
    findViewById(R.id.battery).setOnClickListener(new ContextClickListener(this, 0));
    com.welrovan.controlcenter.ControlCenterPanel panel = new com.welrovan.controlcenter.ControlCenterPanel(this);
    // The panel is made once and attached on the first tap; later taps only show it again.
    findViewById(R.id.control_center).setOnClickListener(v -> {
      if (panel.getParent() == null) addContentView(panel, new ViewGroup.LayoutParams(-1, -2));
      panel.setVisibility(View.VISIBLE);
    });
    findViewById(R.id.flip_widget).setOnClickListener(v -> new com.model.creative.widget.flip.FlipWidgetConfigBottomSheet(this, 3).show());
    tracker = new apps.AppTracker(this);
    tracker.addCallback(this);
    addContentView(new border.BorderController(this, null), new ViewGroup.LayoutParams(-1, -1));
    FolderInfo info = new FolderInfo();
    info.id = 1;
    FolderExpandLayout expand = new FolderExpandLayout(this, 0);
    // The key is per folder id, here folder_bg_1; with nothing stored, or with malformed JSON, the
    // layout keeps its default background.
    String storedBg = getSharedPreferences("folder_expand_pref", Context.MODE_PRIVATE).getString("folder_bg_" + info.id, null);
    try {
      if (storedBg != null) expand.setFolderBg(new Gson().fromJson(storedBg, FolderExpandBgBean.class));
    } catch (com.google.gson.JsonSyntaxException ignored) {}
    FolderIcon folder = new FolderIcon(this, info, expand);
    folder.setOnClickListener(this);
    // 120 dp is 360 pixels at density 3; each switch below is a third of it, 120 pixels.
    int size = (int) (120 * getResources().getDisplayMetrics().density);
    workspace = findViewById(R.id.workspace);
    new p7.ViewHolder(workspace);
    workspace.addView(folder, size, size);
    folder.addView(new FolderSuperLayout(this, null));
    workspace.addView(new ComposeWidgetView(this, 1), size, size);
    // the switch widget: its switches, alarm and ring volumes, and its settings
    LinearLayout sw = new LinearLayout(this), row = new LinearLayout(this);
    sw.setOrientation(LinearLayout.VERTICAL);
    sw.addView(row);
    for (View s : new View[] {new switches.WifiSwitch(this), new toggles.ObserverToggle(this), new toggles.ReceiverToggle(this), new switches.ModeSwitch(this),
        new switches.IconSwitch(this, new int[] {R.drawable.sw_off, R.drawable.sw_on})}) row.addView(s, size / 3, size / 3);
    sw.addView(new com.model.creative.switchwidget.util.AlarmsSeekBar(this));
    sw.addView(new com.model.creative.switchwidget.util.RingtoneSeekBar(this));
    TextView set = new TextView(this);
    set.setText("Switches");
    new switchwidget.WidgetItem(2, set);
    sw.addView(set);
    switchWidget = new widgets.WidgetItem(this, 2);
    workspace.addView(sw);
    // Starts empty; onResume fills it through loadApps.
    apps = new FreeStyleAdapter(this, new ArrayList<>());
    apps.mode = 1;
    GridView grid = new GridView(this);
    grid.setNumColumns(4);
    grid.setAdapter(apps);
    workspace.addView(grid);
    TextView fx = new TextView(this);
    fx.setText(R.string.live_effect_edit);
    fx.setOnClickListener(v -> v.post(new ActionRunnable(this, 6)));
    SlidingMenu sidebar = new SlidingMenu(this, null);
    // SlidingMenu.state is static; state 0 shows page 1 and any other state shows page 0.
    fx.setOnLongClickListener(v -> { sidebar.showPage(SlidingMenu.state == 0 ? 1 : 0); return true; });
    sidebar.setContent(fx);
    sidebar.setMenu(new SidebarLayoutCustom(this, null));
    // Each call of the page listener logs a sidebar_open analytics event.
    sidebar.pageListener = () -> MobclickAgent.onEvent(this, "sidebar_open");
    workspace.addView(sidebar, -1, size);
    AnimatedDrawable bg = new AnimatedDrawable();
    workspace.setBackground(bg);
    bg.start(new DrawableController(0xFF000000, 0xFF1E3A5F), 800);
    prefs = getSharedPreferences("launcher_extra_pre_name", Context.MODE_PRIVATE);
    // Saved shortcuts whose app is gone are skipped but stay in the saved set.
    for (String s : prefs.getStringSet("desktop_shortcuts", Set.of())) addShortcut(ComponentName.unflattenFromString(s));
    IntentFilter f = new IntentFilter(getPackageName() + ".ACTION_SEND_TO_DESKTOP");
    f.addAction(getPackageName() + ".ACTION_PISITIONING");
    // Not exported, so only broadcasts from this app or the system reach it.
    registerReceiver(desktopReceiver, f, RECEIVER_NOT_EXPORTED);
  }
  // A labelled view on the workspace that launches the app; false for an app that isn't installed.
  boolean addShortcut(ComponentName cn) {
    TextView t = new TextView(this);
    // The label is read first, so a missing app returns before any view is added.
    try {
      t.setText(getPackageManager().getActivityInfo(cn, 0).loadLabel(getPackageManager()));
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
    t.setTag(new ComponentKey(cn));
    t.setOnClickListener(new ClickActionListener(apps, 10));
    workspace.addView(t);
    return true;
  }
  // The app grid: every launchable app but the hidden ones.
  void loadApps() {
    // Hidden entries are package names, so hiding a package hides all of its launcher activities.
    Set<String> hidden = getSharedPreferences("hide_apps", Context.MODE_PRIVATE).getStringSet("hidden_apps", Set.of());
    apps.apps.clear();
    for (ResolveInfo r : getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
      if (!hidden.contains(r.activityInfo.packageName)) apps.apps.add(r);
    }
    apps.notifyDataSetChanged();
  }
  /**
   * Every package callback reloads the whole grid, whatever package it names.
   */
  public void onPackageChanged(String packageName) { loadApps(); }
  public void onPackageRemoved(String packageName) { loadApps(); }
  public void onPackageAdded(String packageName) { loadApps(); }
  public void onPackageReplaced(String packageName) { loadApps(); }
  public void onPackagesAvailable(String[] packageNames, boolean replacing) { loadApps(); }
  public void onPackagesUnavailable(String[] packageNames, boolean replacing) { loadApps(); }
  protected void onResume() {
    super.onResume();
    loadApps();
    // The interstitial listener is set again on each resume before ads are enabled or shown.
    com.ironsource.mediationsdk.IronSource.setLevelPlayInterstitialListener(app.ads.IronSourceAdListener.getInstance());
    // ads only for who has not bought prime
    app.ads.IronSourceAdListener.interstitialEnabled = !prime.PurchaseStateHelper.isPrime(this);
    app.ads.IronSourceAdListener.showInterstitial();
  }
  protected void onDestroy() {
    // Undoes the tracker, receiver and switch widget set up in onCreate, before calling super.
    tracker.release(this);
    unregisterReceiver(desktopReceiver);
    switchWidget.release();
    super.onDestroy();
  }
  public void startSearch(String q, boolean select, Bundle data, boolean global) {
    startActivity(new Intent(this, com.example.search.SearchActivity.class));
  }
  // A tap on a folder opens the picker of its expanded-folder backgrounds.
  public void onClick(View v) {
    // Only folder icons react; any other view passed here is ignored.
    if (!(v instanceof FolderIcon folder)) return;
    RecyclerView list = new RecyclerView(this);
    list.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
    AlertDialog dialog = new AlertDialog.Builder(this).setView(list).create();
    ArrayList<FolderExpandBgBean> beans = new ArrayList<>();
    // Read from the bundled folder_bg.json; an I/O failure leaves the list empty.
    try (Reader r = new InputStreamReader(getAssets().open("folder_bg.json"))) {
      beans = new Gson().fromJson(r, TypeToken.getParameterized(ArrayList.class, FolderExpandBgBean.class).getType());
    } catch (IOException ignored) {}
    list.setAdapter(new FolderExpandAdapter(this, folder, beans, dialog));
    ArrayList<String> sections = new ArrayList<>();
    // Preview URLs are gathered in the same order as beans.
    for (FolderExpandBgBean b : beans) sections.add(b.previewUrl);
    // Posted, so it runs on a later pass of the main thread, after this method has shown the
    // dialog.
    list.post(new androidx.window.area.TaskRunnable(5, list, sections));
    dialog.show();
  }
}
