/*
 * Drives the theme store screens under Robolectric and checks what each tap stores in shared
 * preferences and files, and what it shows afterwards. Helpers start an activity through its
 * lifecycle, flatten the window's view tree to find a view by class, exact text or click-listener
 * type, and advance the main looper's clock so posted work runs. Many tests reopen an activity or
 * read preferences directly, to prove a value came back from storage and not only from the view.
 * Tests share preference files, the PrefsManager singleton and static fields such as
 * ThemeUtils.storeUrl, so the @Before step resets the singleton before each test.
 */
package app.theme;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.*;
import android.view.*;
import android.widget.*;
import app.clicks.ActionClickListener;
import com.model.creative.launcher.*;
import com.model.creative.launcher.R;
import com.model.creative.launcher.guide.SetDefaultLauncherActivity;
import com.model.creative.widget.flip.FlipViewClickListener;
import com.welrovan.theme.ThemeUtils;
import com.welrovan.theme.store.*;
import java.io.*;
import java.time.Duration;
import java.util.*;
import java.util.function.Predicate;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import prefs.PrefsManager;
import storage.ThemeStorage;
import ui.UiUtils;

// Theme store jobs, each started as the app reaches it.
@RunWith(RobolectricTestRunner.class)
public class ThemeStoreActionsTest {
  final Application app = RuntimeEnvironment.getApplication();
  final String pkg = app.getPackageName();

  /**
   * setup() takes the activity through create, start and resume and makes it visible, so its views
   * are laid out and clickable as soon as it returns.
   */
  static <T extends Activity> T start(Class<T> c, Intent i) { return Robolectric.buildActivity(c, i).setup().get(); }
  /**
   * Lists a view and every descendant depth-first, each parent before its children, so find()
   * returns the outermost match first.
   */
  static List<View> all(View v) {
    List<View> l = new ArrayList<>(List.of(v));
    if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) l.addAll(all(g.getChildAt(i)));
    return l;
  }
  /**
   * orElseThrow fails the test with NoSuchElementException when no view matches, so a missing
   * label or listener shows up as an error, not a null.
   */
  static View find(Window w, Predicate<View> p) { return all(w.getDecorView()).stream().filter(p).findFirst().orElseThrow(); }
  /**
   * Matches only TextViews (buttons included) whose whole text equals s; a partial match or
   * different case does not count.
   */
  static Predicate<View> text(String s) { return v -> v instanceof TextView t && s.equals(t.getText().toString()); }
  static View.OnClickListener l(View v) { return shadowOf(v).getOnClickListener(); }
  /**
   * Moves the paused main looper's clock forward by ms and runs every task due by then; idle(0)
   * runs only what is already due.
   */
  static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }
  /**
   * Mode 0 is MODE_PRIVATE; Robolectric keeps these files in memory for the test's application.
   */
  SharedPreferences prefs(String n) { return app.getSharedPreferences(n, 0); }

  // Clicks the like icon of the given listener type; count odd means liked.
  void like(Class<? extends Activity> c, Intent i, int type, int count) {
    // Each call starts a fresh activity, so the expected count proves the like state was saved
    // when the previous activity was left and read back on opening.
    ImageView icon = (ImageView) find(start(c, i).getWindow(), v -> l(v) instanceof ActionClickListener x && x.getType() == type);
    icon.performClick();
    // The count label is the second child of the icon's parent; it must show the new count right
    // after the click.
    assertEquals(count + "", ((TextView) ((ViewGroup) icon.getParent()).getChildAt(1)).getText().toString());
    // Compares the resource id the icon's drawable was created from: an odd count expects the
    // filled icon, an even count the outline one.
    assertEquals(count % 2 == 1 ? R.drawable.ic_like_on : R.drawable.ic_like_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
  }

  // PrefsManager keeps the first application it saw; each test has its own.
  @Before public void freshPrefsManager() throws Exception {
    // The static singleton field is cleared with reflection so the next PrefsManager lookup builds
    // a new instance for this test's application.
    java.lang.reflect.Field f = PrefsManager.class.getDeclaredField("instance");
    f.setAccessible(true);
    f.set(null, null);
  }

  @Test public void likesAreStoredAndShownOnReopen() {
    ThemeUtils.saveThemePackage(app, "p");
    like(KKStoreTabHostActivity.class, null, 2, 1);
    like(KKStoreTabHostActivity.class, null, 2, 0);
    // Defaults of true and 9 make these checks pass only if the unlike actually wrote false and 0.
    assertFalse(prefs("theme_likes").getBoolean("liked_p", true));
    assertEquals(0, prefs("theme_likes").getInt("count_p", 9));
    // The detail screen starts from the like_count extra of 10; liking gives 11, unliking on the
    // preview screen gives 10, liking on detail again gives 11, each screen reading the state the
    // previous one left.
    Intent i = new Intent().putExtra("theme_id", "t").putExtra("like_count", 10);
    like(ThemeDetailActivity.class, i, 8, 11);
    like(ThemePreviewActivity.class, i, 9, 10);
    like(ThemeDetailActivity.class, i, 8, 11);
    // Theme likes from detail and preview go to the theme_pref file under keys ending in the theme
    // id "t", apart from the store tab's theme_likes file.
    assertTrue(prefs("theme_pref").getBoolean("liked_t", false));
    assertEquals(11, prefs("theme_pref").getInt("like_count_t", 0));
  }
  @Test public void searchBackClearsQueryThenCloses() {
    // onEditorAction(0) submits the typed query, moving the screen from its default view to the
    // results view.
    ThemeSearchMainActivity a = start(ThemeSearchMainActivity.class, null);
    ThemeSearchMainActivity.Binding b = a.binding();
    b.searchInput.setText("x");
    b.searchInput.onEditorAction(0);
    View back = find(a.getWindow(), text("Back"));
    // The first Back only resets the search: the query is cleared, results hidden, default view
    // shown and the activity stays open; the second Back finishes it.
    back.performClick();
    assertEquals("", b.searchInput.getText().toString());
    assertEquals(View.GONE, b.searchResultView.getVisibility());
    assertEquals(View.VISIBLE, b.defaultView.getVisibility());
    assertFalse(a.isFinishing());
    back.performClick();
    assertTrue(a.isFinishing());
  }

  @Test public void sortDialogShowsSavedSortAndStoresPick() {
    // Points the store URL at a loopback address so any network request stays on this machine.
    ThemeUtils.storeUrl = "http://127.0.0.1:9/";
    for (String n : new String[]{"b", "a"}) {
      PackageInfo p = new PackageInfo();
      p.packageName = pkg + "." + n;
      // firstInstallTime is the char code, so "a" gets 97 and "b" gets 98: a is the older install
      // and b the newer one.
      p.firstInstallTime = n.charAt(0);
      shadowOf(app.getPackageManager()).installPackage(p);
    }
    // commit() writes synchronously, so the activity reads sort 1 as soon as it starts.
    prefs("store_pref_file").edit().putInt("theme_latest_sort", 1).commit();
    ThemeTabActivity a = start(ThemeTabActivity.class, null);
    // With saved sort 1 the local list puts pkg.a, the earlier install, first.
    assertEquals(pkg + ".a", a.localView.getAdapter().getItem(0));
    find(a.getWindow(), text("Sort")).performClick();
    Dialog d = ShadowDialog.getLatestDialog();
    ListView lv = (ListView) find(d.getWindow(), v -> v instanceof ListView);
    assertEquals(4, lv.getCount());
    // The dialog has four options and only the saved one, index 1, is shown checked.
    for (int i = 0; i < 4; i++) assertEquals(i == 1, ((Checkable) lv.getAdapter().getView(i, null, lv)).isChecked());
    // Picking position 3 must store 3, close the dialog and re-sort the list so pkg.b, the later
    // install, comes first.
    lv.performItemClick(null, 3, 3);
    assertEquals(3, prefs("store_pref_file").getInt("theme_latest_sort", 0));
    assertFalse(d.isShowing());
    assertEquals(pkg + ".b", a.localView.getAdapter().getItem(0));
  }

  @Test public void settingsColoursPickerAndBack() {
    Activity a = start(KKStoreTabHostActivity.class, null);
    RadioGroup g = (RadioGroup) find(a.getWindow(), v -> v instanceof RadioGroup);
    View preview = ((ViewGroup) g.getParent()).getChildAt(3);
    // The unknown id 12345 is expected to give the same colour as bg_translucent; each check reads
    // the colour of the preview's plain ColorDrawable background.
    int[] ids = {R.id.bg_translucent, 12345, R.id.bg_white, R.id.bg_custom, R.id.bg_transparent};
    int[] colors = {-1996488705, -1996488705, -1, 267461462, 0};
    for (int i = 0; i < 5; i++) {
      g.check(ids[i]);
      assertEquals(colors[i], ((ColorDrawable) preview.getBackground()).getColor());
    }
    find(a.getWindow(), text("Shape color")).performClick();
    // The colour dialog is shown as a DialogFragment, which is committed on a later main-looper
    // pass, so the looper must run before the tag lookup.
    idle(0);
    Dialog d = ((DialogFragment) a.getFragmentManager().findFragmentByTag("colorDialog")).getDialog();
    ((ViewGroup) find(d.getWindow(), v -> v instanceof GridLayout)).getChildAt(2).performClick();
    idle(0);
    assertEquals(0xFF9C27B0, prefs(pkg + "_preferences").getInt("shape_stroke_color", 0));
    assertFalse(d.isShowing());
    find(a.getWindow(), text("Back")).performClick();
    assertTrue(a.isFinishing());
  }

  @Test public void applyThemeAndOpenItsWallpaper() throws Exception {
    // A 4-pixel-wide JPEG lets awaitWallpaper tell this theme's wallpaper from the 6-pixel one
    // used later.
    jpeg(new File(UiUtils.themeDir + "Blue/wallpaper.jpg"), 4);
    // The theme name keeps a trailing space, is stored with it unchanged, and the wallpaper from
    // the Blue folder is still the one that gets set.
    ThemePreviewActivity a = start(ThemePreviewActivity.class, new Intent().putExtra("theme_name", "Blue ").putExtra("theme_package", "p.blue"));
    View apply = find(a.getWindow(), v -> l(v) instanceof FlipViewClickListener);
    // Apply is tapped twice in a row; the checks that follow expect exactly two broadcasts
    // afterwards.
    apply.performClick();
    apply.performClick();
    // 1199 ms after the taps the progress view must still be showing.
    idle(1199);
    assertEquals(View.VISIBLE, a.getBinding().applyProgress.getVisibility());
    assertEquals("p.blue", ThemeUtils.getThemePackage(app));
    assertEquals("Blue ", prefs("theme_pref").getString("theme_name", null));
    // The first broadcast carries the theme package, the second is the app's own apply action, and
    // both are limited to this app's package.
    List<Intent> sent = shadowOf(app).getBroadcastIntents();
    assertEquals(2, sent.size());
    assertEquals("p.blue", sent.get(0).getStringExtra("extra_theme_package_name"));
    assertEquals(pkg + ".ACTION_APPLY_THEME", sent.get(1).getAction());
    for (Intent i : sent) assertEquals(pkg, i.getPackage());
    // The wallpaper is set on a background thread, so the test polls until a 4-pixel-wide system
    // bitmap appears.
    awaitWallpaper(4);
    SharedPreferences p = prefs(pkg + "_preferences");
    assertEquals(1f, p.getFloat("theme_content_size_scale", 0), 0);
    // Applying a theme without a config file still writes each of these keys, with a content scale
    // of 1.
    for (String k : new String[]{"icon_theme_match", "shape_stroke_color", "shape_stroke_color_auto_fit", "icon_shape_adapter_all_fpp", "theme_icon_shape"})
      assertTrue(k, p.contains(k));
    find(a.getWindow(), text("Wallpaper")).performClick();
    // The Wallpaper button starts an activity; its intent is replayed here to open
    // WallpaperSetActivity as the system would.
    Intent w = shadowOf(a).getNextStartedActivity();
    WallpaperSetActivity s = start(WallpaperSetActivity.class, w);
    find(s.getWindow(), text("Set wallpaper")).performClick();
    assertTrue(s.applied);
    assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
    // Once the wallpaper screen returns RESULT_OK, one more looper tick hides the progress view,
    // starts the home screen and finishes the preview.
    idle(1);
    assertEquals(View.GONE, a.getBinding().applyProgress.getVisibility());
    assertTrue(shadowOf(a).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    assertTrue(a.isFinishing());
    // A theme under .ThemePlay on external storage, opened by name with no package extra, must
    // also set its own wallpaper.
    jpeg(new File(Environment.getExternalStorageDirectory(), ".ThemePlay/Red/wallpaper.jpg"), 6);
    find(start(ThemePreviewActivity.class, new Intent().putExtra("theme_name", "Red")).getWindow(), v -> l(v) instanceof FlipViewClickListener).performClick();
    awaitWallpaper(6);
  }

  // Each theme's config.json gives what Apply stores; none, or one that isn't JSON, keeps the defaults.
  @Test public void applyStoresEachThemesOwnSettings() throws Exception {
    // Single quotes keep these literals readable and become double quotes before writing; entry 2
    // writes no file and entry 3 is cut off and not valid JSON.
    String[] json = {"{'contentSizeScale':0.8,'iconThemeMatch':2,'strokeColor':5,'strokeColorAutoFit':true,'iconShape':'Circle','iconShapeAdapterAll':[true]}",
        "{'contentSizeScale':1.2,'iconThemeMatch':3,'strokeColor':6,'iconShape':'Square'}", null, "{'contentSizeScale':"};
    SharedPreferences p = prefs(pkg + "_preferences");
    for (int i = 0; i < 4; i++) {
      File d = new File(UiUtils.themeDir + "T" + i);
      d.mkdirs();
      if (json[i] != null) java.nio.file.Files.writeString(new File(d, "config.json").toPath(), json[i].replace('\'', '"'));
      // Each loop opens a new preview of theme Ti and taps Apply once, so the stored values below
      // come only from that theme.
      find(start(ThemePreviewActivity.class, new Intent().putExtra("theme_name", "T" + i)).getWindow(), v -> l(v) instanceof FlipViewClickListener).performClick();
      // Themes without valid config fall back to scale 1, match and stroke colour 0 and an empty
      // shape; the shape name is stored lower-cased, so "Circle" becomes "circle".
      assertEquals(new float[]{0.8f, 1.2f, 1, 1}[i], p.getFloat("theme_content_size_scale", 0), 0);
      assertEquals(new int[]{2, 3, 0, 0}[i], p.getInt("icon_theme_match", -1));
      assertEquals(new int[]{5, 6, 0, 0}[i], p.getInt("shape_stroke_color", -1));
      assertEquals(new String[]{"circle", "square", "", ""}[i], p.getString("theme_icon_shape", null));
      // The default of true means these pass only if false was written; theme 1 leaves out
      // strokeColorAutoFit and iconShapeAdapterAll, so it stores false like the config-less
      // themes.
      assertEquals(i == 0, p.getBoolean("icon_shape_adapter_all_fpp", true));
      assertEquals(i == 0, p.getBoolean("shape_stroke_color_auto_fit", true));
    }
  }

  @Test public void previewBorderShowsStoredShapeColour() {
    prefs(pkg + "_preferences").edit().putInt("shape_stroke_color", 7).commit();
    Activity a = start(KKStoreTabHostActivity.class, null);
    View preview = ((ViewGroup) find(a.getWindow(), v -> v instanceof RadioGroup).getParent()).getChildAt(3);
    // The preview's foreground is a GradientDrawable outline whose stroke starts with the stored
    // colour 7.
    assertEquals(7, shadowOf((GradientDrawable) preview.getForeground()).getStrokeColor());
    for (int n : new int[]{2, 0}) {
      find(a.getWindow(), text("Shape color")).performClick();
      idle(0);
      Dialog d = ((DialogFragment) a.getFragmentManager().findFragmentByTag("colorDialog")).getDialog();
      ((ViewGroup) find(d.getWindow(), v -> v instanceof GridLayout)).getChildAt(n).performClick();
      idle(0);
      // Picking swatch 2 and then swatch 0 must each repaint the outline at once with that
      // swatch's colour.
      assertEquals(n == 2 ? 0xFF9C27B0 : 0xFFF44336, shadowOf((GradientDrawable) preview.getForeground()).getStrokeColor());
    }
  }

  /**
   * Writes a w by w black JPEG, making parent folders first; only the width matters to the tests,
   * as a mark of which file became the wallpaper.
   */
  static void jpeg(File f, int w) throws IOException {
    f.getParentFile().mkdirs();
    try (OutputStream o = new FileOutputStream(f)) { Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o); }
  }

  // ApplyWallpaperTask runs on Schedulers.io.
  void awaitWallpaper(int w) throws InterruptedException {
    // Tries up to 100 times, 50 ms apart, about 5 seconds, until the system wallpaper has width w,
    // then fails naming the width it waited for.
    for (int t = 0; t < 100; t++, Thread.sleep(50)) {
      Bitmap b = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
      if (b != null && b.getWidth() == w) return;
    }
    fail("wallpaper " + w);
  }

  @Test public void savedWallpaperOpensDetailElsePrimeDialog() throws Exception {
    // Prepares the theme storage folders before the empty w1 and w2 files are created in its
    // wallpaper folder.
    ThemeStorage.init();
    for (String n : new String[]{"w1", "w2"}) new File(Environment.getExternalStorageDirectory(), ".ThemePlay/wallpaper/" + n).createNewFile();
    Activity a = start(KKStoreTabHostActivity.class, null);
    View w2 = find(a.getWindow(), text("w2"));
    // The first four taps each open the detail screen with a ThemeInfo named w2.
    for (int n = 1; n < 5; n++) {
      w2.performClick();
      assertEquals("w2", ((bean.ThemeInfo) shadowOf(a).getNextStartedActivity().getSerializableExtra("wallpaper_data")).name);
    }
    // The fifth tap starts nothing and shows a dialog instead; tapping its RippleView closes it
    // within 200 ms.
    w2.performClick();
    assertNull(shadowOf(a).getNextStartedActivity());
    Dialog d = ShadowDialog.getLatestDialog();
    assertTrue(d.isShowing());
    find(d.getWindow(), v -> v instanceof RippleView).performClick();
    idle(200);
    assertFalse(d.isShowing());
    a.getSharedPreferences("launcher_extra_pre_name", 0).edit().putBoolean("no_show_popup_prime", true).commit();
    // With no_show_popup_prime set to true in launcher_extra_pre_name, five more taps each open
    // the detail screen and no dialog interrupts.
    for (int n = 0; n < 5; n++) { w2.performClick(); assertNotNull(shadowOf(a).getNextStartedActivity()); }
  }

  @Test public void launcherOpensStoreAndBatteryAndAnimatesBackground() {
    Activity a = start(Launcher.class, null);
    a.findViewById(R.id.theme_store).performClick();
    assertEquals(KKStoreTabHostActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    a.findViewById(R.id.battery).performClick();
    assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(a).getNextStartedActivity().getAction());
    // After one second of the background animation the workspace background must paint this
    // colour.
    idle(1000);
    int[] c = {0};
    // The anonymous Canvas records the colour of the last drawPaint call; a one-element array is
    // used because an inner class can only capture a final local.
    a.findViewById(R.id.workspace).getBackground().draw(new Canvas() { public void drawPaint(Paint p) { c[0] = p.getColor(); } });
    assertEquals(0xFF1E3A5F, c[0]);
  }

  @Test public void guideAppliesChosenTheme() {
    ResolveInfo r = new ResolveInfo();
    r.activityInfo = new ActivityInfo();
    r.activityInfo.packageName = "p.red";
    r.nonLocalizedLabel = "Red";
    // Registers p.red as something that answers the pkg.THEME intent, so the guide lists it under
    // its label Red.
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(pkg + ".THEME"), r);
    Activity a = start(SetDefaultLauncherActivity.class, null);
    find(a.getWindow(), text("Red")).performClick();
    idle(0);
    assertEquals("p.red", ThemeUtils.getThemePackage(app));
    // The guide's apply broadcast carries the package under EXTRA_THEME_PKG, a different extra
    // name from the one the preview screen's broadcast uses.
    Intent b = shadowOf(app).getBroadcastIntents().get(0);
    assertEquals(pkg + ".ACTION_APPLY_THEME", b.getAction());
    assertEquals("p.red", b.getStringExtra("EXTRA_THEME_PKG"));
  }

  // The guide's Default is marked applied in the mine tab, an installed theme package in its place.
  @Test public void guideChoiceIsMarkedInMineTab() {
    // A folder named abcd under the theme folder is made alongside the installed package
    // com.model.creative.abcd; the test expects the mine tab to list that theme second.
    new File(UiUtils.themeDir + "abcd").mkdirs();
    ResolveInfo r = new ResolveInfo();
    r.activityInfo = new ActivityInfo();
    r.activityInfo.packageName = "com.model.creative.abcd";
    r.nonLocalizedLabel = "Abcd";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(pkg + ".THEME"), r);
    for (String choice : new String[]{"Default", "Abcd"}) {
      find(start(SetDefaultLauncherActivity.class, null).getWindow(), text(choice)).performClick();
      idle(0);
      // Each choice is followed by a new mine tab, whose first entry is Default and second is
      // Abcd; only the one just chosen may be marked applied.
      List<themedata.ThemeInfo> t = ((MineThemeTabView) start(MineTabActivity.class, null).tabView).themes;
      assertEquals(choice.equals("Default"), t.get(0).applied);
      assertEquals(choice.equals("Abcd"), t.get(1).applied);
    }
  }
}
