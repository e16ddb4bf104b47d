/*
 * Tests the theme store screens: the mine tabs, icon packs, live wallpapers, the feed tab and the
 * lists that reload on broadcasts. fresh resets the theme storage before each test and points
 * themeDir at a Themes folder in external storage, so theme() creates local themes there.
 * Packages, services and wallpapers are faked through the package manager shadow and empty files,
 * and screens react through broadcasts sent with send. idle, click and send all advance the main
 * looper so receivers and posted work run before the next assertion.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.*;
import android.os.*;
import android.view.*;
import android.widget.TextView;
import com.liveeffectlib.search.SearchActivity;
import com.welrovan.theme.ThemeUtils;
import java.io.File;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;
import model.IconPackInfo;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ThemeStoreScreensTest {
  final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void fresh() {
    storage.ThemeStorage.init();
    // The trailing slash lets theme() append a name directly.
    ui.UiUtils.themeDir = Environment.getExternalStorageDirectory() + "/Themes/";
  }
  void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }
  /**
   * 300 ms lets page changes and other posted work settle after the click.
   */
  void click(View v) { v.performClick(); idle(300); }
  void send(Intent i) { app.sendBroadcast(i); idle(0); }
  /**
   * Polls up to 200 rounds and then returns without failing, leaving the next assertion to show
   * the timeout.
   */
  void await(BooleanSupplier done) throws Exception { for (int n = 0; n < 200 && !done.getAsBoolean(); n++) { Thread.sleep(10); idle(0); } }
  /**
   * Clicks item i of the first view in the latest dialog's content, for example an option in the
   * choice dialog an icon pack opens.
   */
  void pick(int i) { click(((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(i)); }
  static void wallpaper(String name) throws Exception {
    // An empty file under .ThemePlay/wallpaper is enough for the screens to list it.
    File f = new File(Environment.getExternalStorageDirectory(), ".ThemePlay/wallpaper/" + name);
    f.getParentFile().mkdirs();
    f.createNewFile();
  }
  static File theme(String name) { File f = new File(ui.UiUtils.themeDir + name); f.mkdirs(); return f; }
  // a package answering intent i, labelled by its name; a service when s
  void resolve(Intent i, String pkg, boolean s) {
    ResolveInfo r = new ResolveInfo();
    // The same ComponentInfo object is stored as serviceInfo or activityInfo and then filled in
    // below.
    ComponentInfo c = s ? (r.serviceInfo = new ServiceInfo()) : (r.activityInfo = new ActivityInfo());
    c.packageName = pkg;
    c.name = pkg + ".A";
    // nonLocalizedLabel lets the label be the package name without any resources.
    c.nonLocalizedLabel = pkg;
    c.applicationInfo = new ApplicationInfo();
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(i, r);
  }

  @Test
  public void mineTabs() throws Exception {
    wallpaper("w1.jpg");
    resolve(new Intent("android.service.wallpaper.WallpaperService"), "live.one", true);
    ActivityController<MineTabActivity> c = Robolectric.buildActivity(MineTabActivity.class, new Intent(app, MineTabActivity.class)).setup();
    MineTabActivity a = c.get();
    // Pages are expected in this order: themes, wallpapers, the wallpaper container, icon packs.
    assertEquals(List.of(a.tabView, a.wallpaperView, a.wallpaperContainer, a.iconPackView), a.pages);
    // The test expects two entries after one wallpaper file and one live wallpaper service were
    // added.
    assertEquals(2, a.wallpaperRecycler.items.size());
    assertEquals(0, a.pager.getCurrentItem());
    // Tabs are clicked out of order so each click must move the pager and the selection itself.
    for (int i : new int[] {3, 1, 2, 0}) {
      click(a.tabBar.getChildAt(i));
      assertEquals(i, a.pager.getCurrentItem());
      assertTrue(a.tabBar.getChildAt(i).isSelected());
    }
    // Moving the pager directly must update both currentTab and the tab bar.
    a.pager.setCurrentItem(2);
    assertEquals(2, a.currentTab);
    assertEquals(2, a.tabBar.selectedIndex);
    // a screen returning OK reloads both views
    wallpaper("w2.jpg");
    theme("abcd");
    // Request code 1 and -1, RESULT_OK, should reload both the wallpaper and theme views.
    a.onActivityResult(1, -1, null);
    assertEquals(Set.of("w1.jpg", "w2.jpg"), Set.copyOf(a.wallpaperView.displayData));
    assertEquals(2, ((MineThemeTabView) a.tabView).themes.size());
    // a changed theme while paused is marked on resume
    ThemeUtils.saveThemePackage(app, "com.model.creative.abcd");
    // Saving the theme package while paused must mark theme 1 as applied and update the icon pack
    // view on resume.
    c.pause().resume();
    assertTrue(((MineThemeTabView) a.tabView).themes.get(1).applied);
    assertEquals("com.model.creative.abcd", a.iconPackView.currentPackage);
    // the receiver marks a refresh, run on the next start
    theme("efgh");
    // The download broadcast only sets needsRefresh; the reload, which finds efgh as a third
    // theme, runs on the next start.
    send(new Intent("action_download_and_apply_theme"));
    assertTrue(a.needsRefresh);
    c.pause().stop().start();
    assertFalse(a.needsRefresh);
    assertEquals(3, ((MineThemeTabView) a.tabView).themes.size());
    c.resume().pause().stop().destroy();
    // After destroy the theme receiver must be unregistered.
    assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(w -> w.broadcastReceiver == a.themeReceiver));
  }

  @Test
  public void iconPacks() {
    MineTabActivity a = Robolectric.buildActivity(MineTabActivity.class).setup().get();
    // With no packs, child 1 is the empty-state text.
    assertTrue(a.iconPackView.getChildAt(1) instanceof TextView);
    // p.one answers two theme intents and has a launcher activity; p.two answers one, so the
    // refreshed grid is expected to hold two packs.
    resolve(new Intent("com.gau.go.launcherex.theme"), "p.one", false);
    resolve(new Intent("org.adw.launcher.THEMES"), "p.one", false);
    resolve(new Intent("android.intent.action.MAIN").addCategory("com.fede.launcher.THEME_ICONPACK"), "p.two", false);
    resolve(new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER").setPackage("p.one"), "p.one", false);
    // packs that arrive after an empty start take the empty-state view's place
    a.iconPackView.refreshData();
    assertEquals(1, a.iconPackView.getChildCount());
    assertEquals(2, a.iconPackView.gridView.getAdapter().getCount());
    ThemeUtils.saveThemePackage(app, "p.two");
    // EXTRA_CURRENT_THEME 3 opens the icon pack tab.
    a = Robolectric.buildActivity(MineTabActivity.class, new Intent().putExtra("EXTRA_CURRENT_THEME", 3)).setup().get();
    MineIconPackView v = a.iconPackView;
    assertEquals(3, a.pager.getCurrentItem());
    assertEquals(2, v.packs.size());
    assertTrue(((IconPackInfo) v.packs.get(1)).isCurrent);
    // applying the current pack does nothing; showing the app starts it
    v.gridView.performItemClick(null, 1, 1);
    pick(0);
    assertNull(v.progressDialog);
    // Option 1 launches the chosen pack's app.
    v.gridView.performItemClick(null, 0, 0);
    pick(1);
    assertEquals("p.one", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    // Option 0 on p.one saves it as the theme and moves the current mark; the progress dialog is
    // closed afterwards.
    v.gridView.performItemClick(null, 0, 0);
    pick(0);
    assertEquals("p.one", ThemeUtils.getThemePackage(app));
    assertTrue(((IconPackInfo) v.packs.get(0)).isCurrent);
    assertFalse(((IconPackInfo) v.packs.get(1)).isCurrent);
    assertFalse(v.progressDialog.isShowing());
  }

  @Test
  public void liveWallpapers() throws Exception {
    resolve(new Intent("android.service.wallpaper.WallpaperService"), "live.b", true);
    resolve(new Intent("android.service.wallpaper.WallpaperService"), "live.A", true);
    // The static search results are seeded so destroying the screen can be seen to clear them.
    SearchActivity.results.add("x");
    ActivityController<LiveWallpaperActivity> c = Robolectric.buildActivity(LiveWallpaperActivity.class).setup();
    LiveWallpaperActivity a = c.get();
    await(() -> !a.wallpapers.isEmpty());
    // Live wallpapers are listed in label order.
    assertEquals(List.of("live.A", "live.b"), a.wallpaperList.items.stream().map(sorting.SortComparator::label).toList());
    click(a.binding.tabBar.getChildAt(1));
    assertEquals(1, a.binding.viewPager.getCurrentItem());
    a.binding.viewPager.setCurrentItem(0);
    assertTrue(a.binding.tabBar.getChildAt(0).isSelected());
    a.binding.actionButton.performClick();
    assertEquals(SearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    c.destroy();
    assertTrue(SearchActivity.results.isEmpty());
    ArrayList l = new ArrayList<>(List.of("b", "c", "a"));
    // Mode 0 keeps the given order; mode 1 keeps the same items, possibly reordered.
    LiveWallpaperActivity.showWallpapers(a, l, 0);
    assertEquals(l, a.wallpaperList.items);
    LiveWallpaperActivity.showWallpapers(a, l, 1);
    assertEquals(Set.copyOf(l), Set.copyOf(a.wallpaperList.items));
  }

  @Test
  public void feedTab() {
    resolve(new Intent("android.service.wallpaper.WallpaperService"), "live.one", true);
    resolve(new Intent("android.service.wallpaper.WallpaperService"), "live.two", true);
    Activity a = Robolectric.setupActivity(KKStoreTabHostActivity.class);
    // The feed header stays hidden, there is one tab, and its first page is expected to hold the
    // two live wallpapers.
    assertEquals(View.GONE, a.findViewById(R.id.feed_header).getVisibility());
    ViewGroup tabs = a.findViewById(R.id.feed_tabs);
    assertEquals(1, tabs.getChildCount());
    assertEquals(a.getString(2131953542), ((TextView) tabs.getChildAt(0)).getText());
    ViewGroup pager = a.findViewById(R.id.feed_pager);
    assertEquals(2, ((ViewGroup) pager.getChildAt(0)).getChildCount());
  }

  @Test
  public void mineRefresh() throws Exception {
    ActivityController<MineTabActivity> c = Robolectric.buildActivity(MineTabActivity.class).setup();
    MineTabActivity a = c.get();
    MineThemeTabView v = (MineThemeTabView) a.tabView;
    wallpaper("w3.jpg");
    // The data-change broadcast reloads the wallpaper view with the one file added.
    send(new Intent("action_mine_data_change"));
    assertEquals(List.of("w3.jpg"), a.wallpaperView.displayData);
    File dir = theme("mnop");
    v.refreshData();
    String apply = app.getPackageName() + ".ACTION_APPLY_THEME";
    // Applying with EXTRA_THEME_PKG marks that theme; a second apply with no extra is expected to
    // leave it as currentTheme.
    send(new Intent(apply).putExtra("EXTRA_THEME_PKG", "com.model.creative.mnop"));
    assertTrue(v.themes.get(1).applied);
    send(new Intent(apply));
    assertEquals("com.model.creative.mnop", v.currentTheme);
    ThemeUtils.saveThemePackage(app, v.currentTheme);
    // Uninstalling the current local theme clears the saved package, deletes its directory and
    // broadcasts the uninstalled action.
    send(new Intent("uninstall_theme").putExtra("uninstall_position", 1).putExtra("uninstall_pkg", v.currentTheme));
    assertNull(ThemeUtils.getThemePackage(app));
    assertFalse(dir.exists());
    assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.welrovan.themeaction_uninstalled_theme".equals(i.getAction())));
    PackageInfo p = new PackageInfo();
    p.packageName = "p.inst";
    shadowOf(app.getPackageManager()).installPackage(p);
    // An installed package is removed through the system uninstall screen, opened with a package:
    // URI.
    send(new Intent("uninstall_theme").putExtra("uninstall_pkg", "p.inst"));
    Intent del = shadowOf(app).getNextStartedActivity();
    assertEquals("package:p.inst", del.getDataString());
  }

  @Test
  public void themeListsRefresh() throws Exception {
    NewThemeTabActivity n = Robolectric.setupActivity(NewThemeTabActivity.class);
    int size = n.themeView.themes.size();
    File dir = theme("qrst");
    // The download broadcast adds the new local theme to the list, and the uninstalled broadcast
    // removes it after its directory is deleted.
    send(new Intent(app.getPackageName() + ".action_theme_download_label"));
    assertEquals(size + 1, n.themeView.themes.size());
    dir.delete();
    send(new Intent("com.welrovan.themeaction_uninstalled_theme"));
    assertEquals(size, n.themeView.themes.size());
    WallpaperTabActivity w = Robolectric.setupActivity(WallpaperTabActivity.class);
    wallpaper("w4.jpg");
    // The online-wallpaper broadcast reloads the category view, which then includes the new file.
    send(new Intent("com.welrovan.theme_WALLPAPER_ONLINE_ACTION"));
    assertTrue(w.categoryView.items.stream().anyMatch(o -> "w4.jpg".equals(sorting.SortComparator.label(o))));
    // The server starts with no bodies, so the category request first gets a 404.
    try (testutil.LocalServer s = new testutil.LocalServer()) {
      ThemeUtils.storeUrl = s.url() + "/";
      ThemeTabActivity t = Robolectric.setupActivity(ThemeTabActivity.class);
      ThemeEachCategoryActivity e = Robolectric.buildActivity(ThemeEachCategoryActivity.class, new Intent().putExtra("category", "c1")).setup().get();
      await(() -> !e.loading);
      PackageInfo p = new PackageInfo();
      p.packageName = app.getPackageName() + ".t1";
      shadowOf(app.getPackageManager()).installPackage(p);
      android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
      android.net.NetworkInfo ni = cm.getActiveNetworkInfo();
      // no network: only a toast
      shadowOf(cm).setActiveNetworkInfo(null);
      send(new Intent("com.welrovan.themeaction_installed_theme"));
      assertEquals("Network is not available, please check", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
      assertNull(e.progressDialog);
      assertEquals(List.of(p.packageName), t.localView.names);
      shadowOf(cm).setActiveNetworkInfo(ni);
      // With the network back and the category served, the uninstalled broadcast makes the
      // category screen reload behind a progress dialog.
      s.serve("/category/c1", "[\"a\",\"b\"]");
      send(new Intent("com.welrovan.themeaction_uninstalled_theme"));
      assertTrue(e.progressDialog.isShowing());
      // 10 s of looper time lets delayed work run before waiting for the themes.
      idle(10000);
      await(() -> !e.themes.isEmpty());
      assertEquals(List.of("a", "b"), e.themes);
    }
  }
}
