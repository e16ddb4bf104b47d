package com.model.creative.launcher;
import android.content.Intent;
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
import java.util.ArrayList;
public class Launcher extends FragmentActivity implements View.OnClickListener {
  apps.AppTracker tracker;
  widgets.WidgetItem switchWidget;
  protected void onCreate(Bundle saved) {
    super.onCreate(saved);
    setContentView(R.layout.launcher);
    findViewById(R.id.search_entry).setOnClickListener(new ActionClickListener(this, 0));
    findViewById(R.id.theme_store).setOnClickListener(new ContextClickListener(this, 1));
    new app.purchase.PurchaseHelper(this, findViewById(R.id.prime));
    findViewById(R.id.battery).setOnClickListener(new ContextClickListener(this, 0));
    com.welrovan.controlcenter.ControlCenterPanel panel = new com.welrovan.controlcenter.ControlCenterPanel(this);
    findViewById(R.id.control_center).setOnClickListener(v -> {
      if (panel.getParent() == null) addContentView(panel, new ViewGroup.LayoutParams(-1, -2));
      panel.setVisibility(View.VISIBLE);
    });
    findViewById(R.id.flip_widget).setOnClickListener(v -> new com.model.creative.widget.flip.FlipWidgetConfigBottomSheet(this, 3).show());
    tracker = new apps.AppTracker(this);
    addContentView(new border.BorderController(this, null), new ViewGroup.LayoutParams(-1, -1));
    FolderInfo info = new FolderInfo();
    info.id = 1;
    FolderIcon folder = new FolderIcon(this, info, new FolderExpandLayout(this, 0));
    folder.setOnClickListener(this);
    int size = (int) (120 * getResources().getDisplayMetrics().density);
    ViewGroup workspace = findViewById(R.id.workspace);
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
    FreeStyleAdapter apps = new FreeStyleAdapter(this, getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0));
    apps.mode = 1;
    GridView grid = new GridView(this);
    grid.setNumColumns(4);
    grid.setAdapter(apps);
    workspace.addView(grid);
    TextView fx = new TextView(this);
    fx.setText(R.string.live_effect_edit);
    fx.setOnClickListener(v -> v.post(new ActionRunnable(this, 6)));
    SlidingMenu sidebar = new SlidingMenu(this, null);
    fx.setOnLongClickListener(v -> { sidebar.showPage(SlidingMenu.state == 0 ? 1 : 0); return true; });
    sidebar.setContent(fx);
    sidebar.setMenu(new SidebarLayoutCustom(this, null));
    sidebar.pageListener = () -> MobclickAgent.onEvent(this, "sidebar_open");
    workspace.addView(sidebar, -1, size);
    AnimatedDrawable bg = new AnimatedDrawable();
    workspace.setBackground(bg);
    bg.start(new DrawableController(0xFF000000, 0xFF1E3A5F), 800);
  }
  protected void onResume() {
    super.onResume();
    com.ironsource.mediationsdk.IronSource.setLevelPlayInterstitialListener(app.ads.IronSourceAdListener.getInstance());
    // ads only for who has not bought prime
    app.ads.IronSourceAdListener.interstitialEnabled = !prime.PurchaseStateHelper.isPrime(this);
    app.ads.IronSourceAdListener.showInterstitial();
  }
  protected void onDestroy() {
    tracker.release(this);
    switchWidget.release();
    super.onDestroy();
  }
  public void startSearch(String q, boolean select, Bundle data, boolean global) {
    startActivity(new Intent(this, com.example.search.SearchActivity.class));
  }
  // A tap on a folder opens the picker of its expanded-folder backgrounds.
  public void onClick(View v) {
    if (!(v instanceof FolderIcon folder)) return;
    RecyclerView list = new RecyclerView(this);
    list.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
    AlertDialog dialog = new AlertDialog.Builder(this).setView(list).create();
    ArrayList<FolderExpandBgBean> beans = new ArrayList<>();
    try (Reader r = new InputStreamReader(getAssets().open("folder_bg.json"))) {
      beans = new Gson().fromJson(r, TypeToken.getParameterized(ArrayList.class, FolderExpandBgBean.class).getType());
    } catch (IOException ignored) {}
    list.setAdapter(new FolderExpandAdapter(this, folder, beans, dialog));
    ArrayList<String> sections = new ArrayList<>();
    for (FolderExpandBgBean b : beans) sections.add(b.previewUrl);
    list.post(new androidx.window.area.TaskRunnable(5, list, sections));
    dialog.show();
  }
}
