/*
 * Robolectric tests that drive launcher screens by clicks, then check shared preferences, dialogs,
 * started intents and view state. The static helpers carry the shared steps: start builds an
 * activity through setup, find collects views of one type depth-first, idle runs the main looper's
 * pending work, and await polls a condition while idling for work done off the main thread. addApp
 * registers launchable apps with the package manager, LocalServer serves the widget config and
 * downloads, and Cal supplies calendar rows to the event widget.
 */
package com.model.creative.launcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract.Events;
import android.view.*;
import android.widget.*;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.lib.request.Request;
import com.liveeffectlib.edit.EditActivity;
import com.midelor.compat.ComponentKey;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.model.creative.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.model.creative.launcher.folder.*;
import com.model.creative.launcher.guide.SetDefaultLauncherActivity;
import com.model.creative.launcher.hide.HideAppsShowActivity;
import com.model.creative.launcher.notificationbadge.ShowBadgeListenerService;
import com.model.creative.launcher.widget.ComposeWidgetView;
import com.model.creative.notificationtoolbar.NotificationToolbarMoreActivity;
import com.model.creative.slidingmenu.custom.SidebarEditActivity;
import com.model.creative.slidingmenu.lib.*;
import com.model.creative.widget.clock.ClockSettingActivity;
import com.umeng.analytics.MobclickAgent;
import com.weather.widget.WidgetWeatherActivity;
import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import testutil.LocalServer;
import w7.*;

@RunWith(RobolectricTestRunner.class)
public class LauncherFeaturesTest {
  static Application app() { return RuntimeEnvironment.getApplication(); }
  /**
   * Runs the tasks queued on the main looper that are due now, so work posted by a click has run
   * before the next assertion.
   */
  static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
  /**
   * Up to 250 rounds of a 20 ms sleep then idle, about 5 seconds; a condition already true returns
   * at once, and one still false at the end fails through the final assert.
   */
  static void await(BooleanSupplier c) throws Exception {
    for (int i = 0; i < 250 && !c.getAsBoolean(); i++) { Thread.sleep(20); idle(); }
    assertTrue(c.getAsBoolean());
  }
  /**
   * setup takes the activity through create, start and resume; a null intent leaves the default
   * one.
   */
  static <T extends Activity> T start(Class<T> c, Intent i) { return Robolectric.buildActivity(c, i).setup().get(); }
  static <T extends Activity> T start(Class<T> c) { return start(c, null); }
  /**
   * Starts from the decor view of an activity or dialog, or from the given view, and walks
   * pre-order, root included, so index 0 is the first match in layout order; the tests' get(0),
   * get(2) indexes rely on this order.
   */
  static <V> List<V> find(Object root, Class<V> c) {
    View v = root instanceof Activity a ? a.getWindow().getDecorView() : root instanceof Dialog d ? d.getWindow().getDecorView() : (View) root;
    List<V> out = new ArrayList<>();
    if (c.isInstance(v)) out.add(c.cast(v));
    for (int i = 0; v instanceof ViewGroup g && i < g.getChildCount(); i++) out.addAll(find(g.getChildAt(i), c));
    return out;
  }
  /**
   * Registers one launchable activity named pkg plus ".Main", e.g. pkg.b.Main, so queries for
   * MAIN/LAUNCHER activities also return it.
   */
  static void addApp(String pkg) {
    ResolveInfo r = new ResolveInfo();
    r.activityInfo = new ActivityInfo();
    r.activityInfo.packageName = pkg;
    r.activityInfo.name = pkg + ".Main";
    r.activityInfo.applicationInfo = new ApplicationInfo();
    shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), r);
  }

  // Jobs 1, 2, 13 (types 5, 10): the super folder's tap opens the background picker; a cell stores its bean.
  @Test public void folderBackgroundFromSuperFolder() throws Exception {
    // A FolderSuperLayout that is not inside a Launcher opens no dialog when clicked.
    new FolderSuperLayout(app(), null).performClick();
    assertNull(ShadowDialog.getLatestDialog());
    Launcher l = start(Launcher.class);
    SharedPreferences p = app().getSharedPreferences("folder_expand_pref", 0);
    // A stored color is set first so the test can check that choosing an image removes it.
    p.edit().putInt("folder_bg_color_1", 5).commit();
    find(l, FolderSuperLayout.class).get(0).performClick();
    Dialog d = ShadowDialog.getLatestDialog();
    RecyclerView rv = find(d, RecyclerView.class).get(0);
    // Lets the picker's RecyclerView lay out its cells before they are measured.
    idle();
    ImageView cell = (ImageView) rv.getChildAt(1);
    // Each cell is 120 px high and the gap between cells 1 and 2 is 24 px.
    assertEquals(120, cell.getLayoutParams().height);
    assertEquals(24, rv.getChildAt(2).getTop() - cell.getBottom());
    // The cell's image loads asynchronously; clicking before it arrives would test an empty cell.
    await(() -> cell.getDrawable() instanceof BitmapDrawable);
    cell.performClick();
    assertFalse(d.isShowing());
    assertTrue(p.getString("folder_bg_1", "").contains("green_square"));
    assertFalse(p.contains("folder_bg_color_1"));
    // A restarted Launcher shows the stored background; one that isn't JSON leaves the default
    ImageView bg = (ImageView) find(start(Launcher.class), FolderIcon.class).get(0).getExpandLayout().getChildAt(0);
    await(() -> bg.getDrawable() != null);
    p.edit().putString("folder_bg_1", "{").commit();
    assertNull(((ImageView) find(start(Launcher.class), FolderIcon.class).get(0).getExpandLayout().getChildAt(0)).getDrawable());
  }

  @Test public void superFolderGridApplied() {
    FolderSuperConfigActivity a = start(FolderSuperConfigActivity.class);
    List<TextView> t = find(a, TextView.class);
    // The first choice gives 4 cells; the third and fourth then give 16 cells, store span_y as 4
    // and close the screen.
    t.get(0).performClick();
    assertEquals(4, a.folderSuperLayout.getChildCount());
    t.get(2).performClick();
    t.get(3).performClick();
    assertEquals(16, a.folderSuperLayout.getChildCount());
    assertEquals(4, a.getSharedPreferences("super_folder", 0).getInt("span_y", 0));
    assertTrue(a.isFinishing());
    // The Launcher's super folder takes the stored span
    assertEquals(16, ((ViewGroup) find(start(Launcher.class), FolderSuperLayout.class).get(0).getChildAt(0)).getChildCount());
  }

  @Test public void hiddenAppsChosen() {
    // With pkg.b added, the dialog lists it and this app; ticking both items must store exactly
    // those two packages.
    addApp("pkg.b");
    HideAppsShowActivity a = start(HideAppsShowActivity.class);
    find(a, Button.class).get(0).performClick();
    AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
    shadowOf(d).clickOnItem(0);
    shadowOf(d).clickOnItem(1);
    d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    assertEquals(Set.of("pkg.b", a.getPackageName()), a.getSharedPreferences("hide_apps", 0).getStringSet("hidden_apps", null));
    assertEquals(2, find(a, ListView.class).get(0).getAdapter().getCount());
    // The Launcher's grid leaves them out, and shows one again at its next resume once unhidden
    addApp("pkg.c");
    org.robolectric.android.controller.ActivityController<Launcher> l = Robolectric.buildActivity(Launcher.class).setup();
    ListAdapter grid = find(l.get(), GridView.class).get(0).getAdapter();
    // pkg.c is added after hiding, so it is the only app left in the Launcher's grid.
    assertEquals(1, grid.getCount());
    find(a, Button.class).get(0).performClick();
    d = ShadowAlertDialog.getLatestAlertDialog();
    d.getListView().layout(0, 0, 100, 1000); // binds the rows, which marks the hidden ones checked
    shadowOf(d).clickOnItem(0);
    d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    // The same adapter object must grow back to two entries, so the resume refreshes it in place.
    l.pause().resume();
    assertEquals(2, grid.getCount());
  }

  // Job 5: the widget's sheet, built-in styles (config missing), then the served config and a download.
  @Test public void composeWidgetSheet() throws Exception {
    // The base URL is static, so it is restored in finally to keep later tests off the closed
    // server.
    String base = Request.baseUrl;
    try (LocalServer s = new LocalServer()) {
      Request.baseUrl = s.url();
      Launcher l = start(Launcher.class);
      ComposeWidgetView w = find(l, ComposeWidgetView.class).get(0);
      SharedPreferences p = app().getSharedPreferences("settings", 0);
      // With no config served yet the sheet shows 3 built-in rows.
      RecyclerView rv = sheet(w, 3);
      await(() -> ((ImageView) rv.getChildAt(2).findViewById(R.id.iv)).getDrawable() != null);
      rv.getChildAt(1).findViewById(R.id.iv).performClick();
      assertEquals("digital", p.getString("compose_widget_type_1", null));
      assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.selected).getVisibility());
      // Selecting row 1 stores digital, marks that row selected and gives the widget a 64-px-wide
      // image.
      await(() -> w.getDrawable() != null && w.getDrawable().getIntrinsicWidth() == 64);
      // Once the config is served the sheet holds 2 rows, one per entry, the first having an empty
      // name.
      s.serve("/clowwck/compose_widget_cfgww", "{\"cmn-freestyle333\":{\"freestyle\":[{\"name\":\"\"},{\"name\":\"neon\",\"preivewUrl\":\"/n.png\",\"download_url\":\"/neon.zip\"}]}}");
      s.serve("/neon.zip", "zip");
      java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
      // A 5 by 3 PNG makes the width check below tell neon's preview apart from the earlier 64-px
      // image.
      android.graphics.Bitmap.createBitmap(5, 3, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
      s.bodies.put("/n.png", png.toByteArray());
      RecyclerView rv2 = sheet(w, 2);
      rv2.getChildAt(1).findViewById(R.id.iv).performClick();
      // Choosing a style that is not downloaded yet shows a Loading toast, then stores neon once
      // the zip has been fetched.
      assertEquals("Loading", ShadowToast.getTextOfLatestToast());
      await(() -> "neon".equals(w.widgetType));
      assertEquals("neon", p.getString("compose_widget_type_1", null));
      // The downloaded style shows the preview the sheet showed, not the previous style's
      await(() -> w.getDrawable() != null && w.getDrawable().getIntrinsicWidth() == 5);
      s.hold = new java.util.concurrent.CompletableFuture<>();
      rv2.getChildAt(1).findViewById(R.id.iv).performClick();
      assertEquals("neon", p.getString("compose_widget_type_1", null));
      // Choosing neon again keeps it stored and does not fetch neon.zip a second time.
      assertEquals(1, s.requests.stream().filter(r -> r.contains("neon.zip")).count());
      // "none" while neon's preview still loads: the late load is dropped
      rv2.getChildAt(0).findViewById(R.id.iv).performClick();
      s.hold.complete(null);
      // The wait plus idle lets the held preview reply arrive; the widget must still have no
      // drawable.
      Thread.sleep(300);
      idle();
      assertNull(w.getDrawable());
    } finally {
      Request.baseUrl = base;
    }
  }
  /**
   * Opens the widget's sheet and waits until the loading view is gone and exactly n rows are
   * attached; a wrong n fails after about 5 seconds.
   */
  static RecyclerView sheet(ComposeWidgetView w, int n) throws Exception {
    w.performClick();
    Dialog d = ShadowDialog.getLatestDialog();
    RecyclerView rv = find(d, RecyclerView.class).get(0);
    View loading = d.findViewById(R.id.cw_loading);
    await(() -> loading.getVisibility() == View.GONE && rv.getChildCount() == n);
    return rv;
  }

  @Test public void flipSheetAppliesConfig() {
    start(Launcher.class).findViewById(R.id.flip_widget).performClick();
    Dialog s = ShadowDialog.getLatestDialog();
    // Choosing the third radio button and the fourth button stores 2 under style_3 and closes the
    // sheet.
    find(s, RadioButton.class).get(2).performClick();
    find(s, Button.class).get(3).performClick();
    assertFalse(s.isShowing());
    assertEquals(2, app().getSharedPreferences("flip_widget", 0).getInt("style_3", 0));
  }

  // Job 7: type 9 saves (and only the save button sets RESULT_OK); type 10 selects, or launches in mode 1.
  @Test public void freeStyleSettings() {
    addApp("pkg.b");
    // style_id 2 prefixes every stored key, e.g. 2free_style_shape, and shape round is saved as
    // passed.
    FreeStyleSettingActivity a = start(FreeStyleSettingActivity.class, new Intent().putExtra("style_id", 2).putExtra("shape", "round"));
    item(a).performClick();
    // Progress 20 is stored as icon size 100, not as 20, so the saved value is not the raw bar
    // position.
    a.iconSizeSeekBar.setProgress(20);
    find(a, CheckBox.class).get(0).performClick();
    a.findViewById(R.id.free_style_save).performClick();
    SharedPreferences p = a.getSharedPreferences("free_style_share_pre", 0);
    assertEquals(1, p.getInt("2free_style_switch_pattern", 0));
    assertEquals(2, p.getInt("2free_style_apps_count", 0));
    assertEquals(80, p.getInt("2free_style_shape_size", 0));
    assertEquals(100, p.getInt("2free_style_icon_size", 0));
    assertEquals("round", p.getString("2free_style_shape", null));
    assertTrue(p.getBoolean("2free_style_enable_app_title", false));
    assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    a = start(FreeStyleSettingActivity.class);
    // Opened with no extras, the third button closes the screen and leaves RESULT_CANCELED.
    find(a, Button.class).get(2).performClick();
    assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    assertTrue(a.isFinishing());
    Launcher l = start(Launcher.class);
    View v = item(l);
    v.performClick();
    // Clicking a grid item in the Launcher starts the component held in the item's ComponentKey
    // tag.
    assertEquals(((ComponentKey) v.getTag()).componentName, shadowOf(l).getNextStartedActivity().getComponent());
  }

  /**
   * Builds position 1's view from the adapter directly rather than taking a laid-out child, so it
   * works before layout; the grid needs at least two entries.
   */
  static View item(Activity a) {
    GridView g = find(a, GridView.class).get(0);
    return g.getAdapter().getView(1, null, g);
  }

  @Test public void badgesReplayActiveNotifications() {
    ShowBadgeListenerService s = Robolectric.setupService(ShowBadgeListenerService.class);
    // Both notifications are active before the listener connects, so only the replay on connect
    // can put them in badges.
    shadowOf(s).addActiveNotification("pkg.a", 1, new Notification());
    shadowOf(s).addActiveNotification("pkg.b", 2, new Notification());
    s.onListenerConnected();
    idle();
    // badges is static, so containsAll is used and keys left by other code do not fail the test.
    assertTrue(ShowBadgeListenerService.badges.keySet().containsAll(Set.of("pkg.a", "pkg.b")));
  }

  // Jobs 9, 13 (type 7), 10 (ActionClickListener 6): the first-run screen shows the launcher preview.
  @Test public void launcherPreview() throws Exception {
    SetDefaultLauncherActivity a = start(SetDefaultLauncherActivity.class);
    idle();
    assertTrue(find(a, ImageView.class).get(0).getDrawable() instanceof BitmapDrawable);
    // The blurred image is written to a file named blur asynchronously, hence the wait for a
    // non-empty file.
    await(() -> new File(a.getDir("image", 0), "blur").length() > 0);
    find(a, Button.class).get(1).performClick();
    assertTrue(a.isFinishing());
  }

  @Test public void smallScreens() {
    for (Class<? extends Activity> c : List.of(ClockSettingActivity.class, DraggableGridViewPagerTestActivity.class, SidebarEditActivity.class, NotificationToolbarMoreActivity.class)) {
      Activity a = start(c);
      // Each of these four screens must finish from its first button.
      find(a, Button.class).get(0).performClick();
      assertTrue(c.getName(), a.isFinishing());
    }
    Launcher l = start(Launcher.class);
    find(l, SidebarLayoutCustom.class).get(0).getChildAt(0).performClick();
    Intent i = shadowOf(l).getNextStartedActivity();
    assertEquals(SidebarEditActivity.class.getName(), i.getComponent().getClassName());
    // The default passed is true, so this passes only if the extra is sent and set to false.
    assertFalse(i.getBooleanExtra("isDark", true));
    find(l, SlidingMenu.class).get(0).content.getChildAt(0).performClick();
    idle();
    assertEquals(EditActivity.class.getName(), shadowOf(l).getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * In-memory calendar provider registered under the calendar authority; query and insert ignore
   * the Uri and act on one events table, while delete and update change nothing.
   */
  public static class Cal extends ContentProvider {
    SQLiteDatabase db;
    public boolean onCreate() {
      db = SQLiteDatabase.create(null);
      db.execSQL("create table events(title, calendar_color, dtstart int, dtend int)");
      return true;
    }
    public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return db.query("events", p, s, a, null, null, o); }
    public Uri insert(Uri u, ContentValues v) { db.insert("events", null, v); return u; }
    public String getType(Uri u) { return null; }
    public int delete(Uri u, String s, String[] a) { return 0; }
    public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
  }
  /**
   * Each call starts a new WidgetWeatherActivity and waits until its loader holds at least one
   * event.
   */
  static List<CalendarEventItem> events() throws Exception {
    CalendarEventLoader c = find(start(WidgetWeatherActivity.class), CalendarEventLoader.class).get(0);
    await(() -> !c.events.isEmpty());
    return c.events;
  }

  /**
   * Column names match Cal's table so the insert lands in it.
   */
  static void ev(String t, long s, long e) {
    ContentValues v = new ContentValues();
    v.put("title", t);
    v.put("calendar_color", "red");
    v.put("dtstart", s);
    v.put("dtend", e);
    app().getContentResolver().insert(Events.CONTENT_URI, v);
  }
  @Test public void todaysCalendarEvents() throws Exception {
    Robolectric.setupContentProvider(Cal.class, "com.android.calendar");
    assertEquals(app().getString(R.string.today_empty), events().get(0).title);
    // Starting one minute ahead keeps every generated event in the future; hour steps spread them
    // out.
    long now = System.currentTimeMillis() + 60000, h = 3600000;
    // Event ei starts i hours after now and lasts half an hour, but e1 has zero length; e2, for
    // instance, runs from now + 2h to now + 2.5h.
    for (int i = 6; i > 0; i--) ev("e" + i, now + i * h, now + i * h + (i == 1 ? 0 : h / 2));
    ev("past", now - 2 * h, now - h);
    List<CalendarEventItem> e = events();
    // Of seven rows only e1 to e5 are returned, so neither past nor e6 appears.
    assertEquals(5, e.size());
    assertEquals("e1", e.get(0).title);
    // The zero-length e1 has no time text, while e2 shows its start and end as h:mm a joined by a
    // dash.
    assertNull(e.get(0).timeText);
    SimpleDateFormat f = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
    assertEquals(f.format(new Date(now + 2 * h)) + " - " + f.format(new Date(now + 2 * h + h / 2)), e.get(1).timeText);
    assertEquals("e5", e.get(4).title);
  }

  @Test public void slidingMenu() {
    Launcher l = start(Launcher.class);
    SlidingMenu m = find(l, SlidingMenu.class).get(0);
    ShadowLooper q = shadowOf(Looper.getMainLooper());
    m.setMenu(new View(l));
    // After a second setMenu, the runnable it posted is still pending 150 ms later and has run by
    // 210 ms.
    q.idleFor(Duration.ofMillis(150));
    m.setMenu(new View(l));
    q.idleFor(Duration.ofMillis(150));
    assertTrue(m.handler.hasCallbacks(m.updateRunnable));
    q.idleFor(Duration.ofMillis(60));
    assertFalse(m.handler.hasCallbacks(m.updateRunnable));
    // state is static and set by the test directly; the long click must then log sidebar_open.
    SlidingMenu.state = 1;
    m.content.getChildAt(0).performLongClick();
    assertTrue(MobclickAgent.events.contains("sidebar_open"));
    // The next posted task switches both panes to hardware layers, and running the rest returns
    // the content to no layer.
    q.runOneTask();
    assertEquals(View.LAYER_TYPE_HARDWARE, m.content.getLayerType());
    assertEquals(View.LAYER_TYPE_HARDWARE, m.menu.getLayerType());
    idle();
    assertEquals(View.LAYER_TYPE_NONE, m.content.getLayerType());
  }

  // Job 14: each of the 41 layouts binds to its class, a wrong tag throws, a foreign layout gives null.
  @Test public void dataBinderMapper() throws Exception {
    DataBinderMapperImpl m = new DataBinderMapperImpl();
    LayoutInflater inf = LayoutInflater.from(app());
    int n = 0;
    // Reads every layout id from R.layout by reflection; layouts that fail to inflate are skipped.
    for (Field f : R.layout.class.getFields()) {
      int id = f.getInt(null);
      String tag = "layout/" + f.getName() + "_0", cls = "";
      View v;
      try { v = inf.inflate(id, null); } catch (Exception e) { continue; }
      // A tag no layout uses: layouts the mapper does not handle give a null binder and id 0 and
      // are skipped, while handled ones must throw IllegalArgumentException.
      v.setTag("layout/x_0");
      try {
        assertNull(m.getDataBinder(null, v, id));
        assertEquals(0, m.getLayoutId(tag));
        continue;
      } catch (IllegalArgumentException expected) {}
      // Builds the binding class name from the layout name, e.g. activity_main becomes
      // ActivityMainBindingImpl.
      for (String s : f.getName().split("_")) cls += Character.toUpperCase(s.charAt(0)) + s.substring(1);
      assertEquals(cls + "BindingImpl", DataBindingUtil.inflate(inf, id, null, false).getClass().getSimpleName());
      assertEquals(id, m.getLayoutId(tag));
      n++;
    }
    // Exactly 41 layouts must pass the checks for handled layouts.
    assertEquals(41, n);
  }
}
