/*
 * Checks the live-effect and wallpaper screens: downloading a wallpaper from a local server, RGB
 * light colours, window insets, the wallpaper wall's image picking and touch handling, generated
 * data-binding mappers, the wallpaper picker and cropper, the live wallpaper launcher and keyword
 * tags. The shadow added here lets WallpaperManager.getDrawable return what a test has set, which
 * the picker and cropper checks rely on. Background work is awaited by waitFor, which sleeps and
 * runs due main-looper tasks until a condition holds. Views are reached by child-index paths from
 * the content view, so layout order is part of what these tests assume.
 */
package com.liveeffectlib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.database.sqlite.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import androidx.databinding.*;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.liveeffectlib.picmotion.PicMotionActivity;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.rgbLight.RGBLightSettingActivity;
import com.liveeffectlib.search.SearchActivity;
import com.liveeffectlib.views.*;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.midelor.wallpaperwall.WallpaperWallPreviewActivity;
import com.midelor.wallpaperwall.views.WallGLSurfaceView;
import com.model.creative.launcher.locker.LinearLayoutWithDefaultTouchRecepient;
import com.tcg.libgdxwallpaper.MainActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.toolboxlib.R;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import testutil.LocalServer;
import toolboxbinding.*;
import wallbinding.WallpaperPreviewImageItemBinding;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpapersAndEffectsTest.WallpaperShadow.class)
public class WallpapersAndEffectsTest {
  /**
   * A small PNG image kept as base64; png() writes these bytes to files and the local server
   * returns them as the downloaded body.
   */
  static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAACgAAAAeCAIAAADRv8uKAAAAK0lEQVR42u3NMQ0AAAgDsElAMpKRgAw4mvRvqudExGKxWCwWi8VisVj8N16X1ghqU4dBBgAAAABJRU5ErkJggg==");
  final Application ctx = RuntimeEnvironment.getApplication();

  /** Host fix: Robolectric keeps the set wallpaper but gives no drawable of it. */
  @Implements(WallpaperManager.class)
  public static class WallpaperShadow extends ShadowWallpaperManager {
    /**
     * Returns null when no system wallpaper has been set, otherwise a BitmapDrawable wrapping the
     * stored system bitmap.
     */
    @Implementation
    protected Drawable getDrawable() {
      Bitmap b = getBitmap(WallpaperManager.FLAG_SYSTEM);
      return b == null ? null : new BitmapDrawable(b);
    }
  }

  static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

  /**
   * Tries up to 300 times, sleeping 10 ms and then running due main-looper tasks, about 3 seconds;
   * the last assert fails the test if the condition never becomes true.
   */
  static void waitFor(BooleanSupplier done) throws Exception {
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) { Thread.sleep(10); idle(0); }
    assertTrue(done.getAsBoolean());
  }

  File png(String name) throws Exception { return Files.write(new File(ctx.getCacheDir(), name).toPath(), PNG).toFile(); }

  /**
   * Walks child indices from the content view; every index but the last must land on a ViewGroup,
   * or the cast throws.
   */
  static View child(Activity a, int... path) {
    View v = a.findViewById(android.R.id.content);
    for (int i : path) v = ((ViewGroup) v).getChildAt(i);
    return v;
  }

  /**
   * Builds insets whose only value is a stable top inset of top pixels.
   */
  static WindowInsets stableTop(int top) { return new WindowInsets.Builder().setStableInsets(Insets.of(0, top, 0, 0)).build(); }

  @Test
  public void previewDownloadsFromLocalServerAfterAFailedTry() throws Exception {
    try (LocalServer server = new LocalServer()) {
      WallpaperItem item = new WallpaperItem();
      item.name = "sea";
      item.url = server.url() + "/w/a.png";
      SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
      prefs.edit().putString("current_wallpaper", "sea").commit();
      PreviewActivity a = Robolectric.buildActivity(PreviewActivity.class, new Intent().putExtra("wallpaper_item", item)).setup().get();
      DownloadProgressButton b = a.downloadButton;
      // The server has no body for this path yet, so the first download fails, the button becomes
      // clickable again and an "error" toast shows.
      b.performClick(); // not served yet
      waitFor(b::isClickable);
      assertEquals("error", ShadowToast.getTextOfLatestToast());
      assertEquals("Download", b.getText());
      server.bodies.put("/w/a.png", PNG);
      png("b.jpg").renameTo(new File(ctx.getFilesDir(), "wallpapers/sea/b.jpg"));
      // With the body served, the second try succeeds; the button hides once done and idle(1000)
      // lets its progress reach 100.
      b.performClick();
      waitFor(() -> b.getVisibility() == View.GONE);
      idle(1000);
      assertEquals(100f, b.progressValues[0], 0);
      assertEquals("Downloaded", b.getText());
      // The downloaded image is shown in the still-image preview while the live preview is left
      // without a bitmap.
      assertNotNull(((BitmapDrawable) a.imagePreview.getDrawable()).getBitmap());
      assertNull(((BitmapDrawable) a.livePreview.getDrawable()).getBitmap());
      String dir = ctx.getFilesDir() + "/wallpapers/sea";
      assertArrayEquals(PNG, Files.readAllBytes(new File(dir, "a.png").toPath()));
      // Because current_wallpaper was set to "sea" before opening, the download also becomes the
      // current wallpaper path; the per-item value is "0:" followed by the folder.
      assertEquals("0:" + dir, prefs.getString("wallpaper_sea", null));
      assertEquals(dir, prefs.getString("current_wallpaper_path", null));
    }
  }

  @Test
  public void rgbColorsSwatchesPicMotionGuideAndInsets() {
    RGBLightSettingActivity r = Robolectric.buildActivity(RGBLightSettingActivity.class).setup().get();
    for (int i = 0; i < 2; i++) {
      // Each of the first two swatches in the row opens a list dialog; items 5 and 2 are picked.
      child(r, 0, 1, i).performClick();
      shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i == 0 ? 5 : 2); // Blue, Yellow
    }
    idle(400);
    View row = child(r, 0, 1);
    // After 400 ms the row's animation ends at height 120 and full opacity.
    assertEquals(Arrays.asList(120, 1f), Arrays.asList(row.getLayoutParams().height, row.getAlpha()));
    // Slots 2 and 3 were never picked yet are expected to hold the same colour as slot 0, in the
    // activity and in its preview alike.
    int[] want = {0xFF0000FF, 0xFFFFFF00, 0xFF0000FF, 0xFF0000FF};
    assertArrayEquals(want, r.colors);
    assertArrayEquals(want, r.lightPreview.colors);
    View root = child(r, 0);
    root.dispatchApplyWindowInsets(stableTop(40));
    LinearLayoutWithDefaultTouchRecepient lock = new LinearLayoutWithDefaultTouchRecepient(ctx, null);
    lock.setPadding(9, 9, 9, 9);
    lock.dispatchApplyWindowInsets(stableTop(30));
    // The root takes the stable top inset as top padding with left padding 0, and the lock layout
    // replaces its top padding of 9 with 30 and its bottom with 0.
    assertEquals(Arrays.asList(0, 40, 30, 0), Arrays.asList(root.getPaddingLeft(), root.getPaddingTop(), lock.getPaddingTop(), lock.getPaddingBottom()));

    PicMotionActivity p = Robolectric.buildActivity(PicMotionActivity.class).setup().get();
    View guide = p.binding.guideView;
    // Action 0 is ACTION_DOWN at (1, 1); any touch on the content must hide the guide within 300
    // ms.
    child(p, 0).dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, 1, 1, 0));
    idle(300);
    assertEquals(View.GONE, guide.getVisibility());
  }

  @Test
  public void wallPicksImagesMovesBarsAndChangesOnTouch() throws Exception {
    WallpaperWallPreviewActivity w = Robolectric.buildActivity(WallpaperWallPreviewActivity.class).setup().get();
    w.binding.topBar.performClick();
    Intent pick = shadowOf(w).getNextStartedActivityForResult().intent;
    // A result with no data and no clip means nothing was picked, so loading is never shown.
    shadowOf(w).receiveResult(pick, Activity.RESULT_OK, new Intent()); // nothing picked
    assertEquals(View.GONE, w.binding.loadingView.getVisibility());
    Intent data = new Intent();
    data.setClipData(ClipData.newRawUri("", Uri.fromFile(png("a.png"))));
    data.getClipData().addItem(new ClipData.Item(Uri.fromFile(png("b.png"))));
    // Two images come as ClipData items; loading shows until both are copied into
    // files/wallpaper_wall.
    shadowOf(w).receiveResult(pick, Activity.RESULT_OK, data);
    assertEquals(View.VISIBLE, w.binding.loadingView.getVisibility());
    waitFor(() -> w.binding.loadingView.getVisibility() == View.GONE);
    String[] copied = new File(w.getFilesDir(), "wallpaper_wall").list();
    // File.list gives no fixed order, so the names are sorted before comparing.
    Arrays.sort(copied);
    assertArrayEquals(new String[] {"a.png", "b.png"}, copied);

    ViewGroup root = (ViewGroup) w.binding.getRoot();
    // A display cutout 60 pixels tall at the top must push the top bar and back button down by a
    // top margin of 60.
    root.dispatchApplyWindowInsets(new WindowInsets.Builder().setDisplayCutout(new DisplayCutout(Insets.of(0, 60, 0, 0), null, null, null, null)).build());
    for (View bar : new View[] {w.binding.topBar, w.binding.backButton}) assertEquals(60, ((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).topMargin);

    WallGLSurfaceView gl = (WallGLSurfaceView) root.getChildAt(0);
    MotionEvent down = MotionEvent.obtain(0, 0, 0, 5, 5, 0);
    // In preview mode a touch down asks the renderer to change the image.
    gl.dispatchTouchEvent(down);
    assertTrue(gl.renderer.changeRequested);
    gl.renderer.previewMode = gl.renderer.changeRequested = false; // as the live wallpaper
    gl.dispatchTouchEvent(down);
    assertFalse(gl.renderer.changeRequested);
    // With interval_times set to -1 in wallpaper_wall_prefs, a touch asks for a change again even
    // outside preview mode.
    ctx.getSharedPreferences("wallpaper_wall_prefs", 0).edit().putLong("interval_times", -1).commit();
    gl.dispatchTouchEvent(down);
    assertTrue(gl.renderer.changeRequested);
  }

  @Test
  public void bindingMappersMapLayoutsAndRejectWrongTags() {
    LayoutInflater inf = LayoutInflater.from(ctx);
    Object[] pairs = {R.layout.toolbox_item_view, ToolboxItemViewBinding.class,
        R.layout.toolbox_lib_activity_layout, ToolboxLibActivityBinding.class,
        R.layout.toolbox_theme_item, ToolboxThemeItemBinding.class,
        R.layout.toolbox_theme_layout, ToolboxThemeLayoutBinding.class,
        R.layout.toolbox_wallpaper_item, ToolboxWallpaperItemBinding.class,
        R.layout.toolbox_wallpaper_layout, ToolboxWallpaperLayoutBinding.class,
        R.layout.toolbox_weather_ios14_widget_layout, ToolboxWeatherIos14WidgetBinding.class,
        com.midelor.wallpaperwall.R.layout.wallpaper_wall_preview_image_item, WallpaperPreviewImageItemBinding.class};
    for (int i = 0; i < pairs.length; i += 2) {
      // Each layout must inflate through DataBindingUtil into its own generated binding class.
      assertEquals(pairs[i + 1], DataBindingUtil.inflate(inf, (Integer) pairs[i], null, false).getClass());
    }
    DataBinderMapper toolbox = new com.welrovan.toolboxlib.DataBinderMapperImpl();
    int theme = R.layout.toolbox_theme_item;
    // Layout tags have the form "layout/<name>_0"; an unknown tag maps to 0.
    assertEquals(theme, toolbox.getLayoutId("layout/toolbox_theme_item_0"));
    assertEquals(0, toolbox.getLayoutId("layout/nothing_0"));
    View v = inf.inflate(theme, null);
    // The tag "x" is not the form the mapper expects, so getDataBinder must throw with a message
    // naming the layout and the tag it got.
    v.setTag("x");
    try {
      toolbox.getDataBinder(null, v, theme);
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("The tag for toolbox_theme_item is invalid. Received: x", e.getMessage());
    }
  }

  @Test
  public void pickerShowsWallpaperInfoAndMovesSavedImagesDb() throws Exception {
    // An older images database in the cache folder, with two rows at version 1, must be moved when
    // the picker opens.
    File oldDb = new File(ctx.getCacheDir(), "saved_wallpaper_images.db");
    SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(oldDb, null);
    old.execSQL("CREATE TABLE images (path TEXT)");
    old.execSQL("INSERT INTO images (path) VALUES ('x'), ('y')");
    old.setVersion(1);
    old.close();
    WallpaperPickerActivity none = Robolectric.buildActivity(WallpaperPickerActivity.class).setup().get();
    child(none, 0, 1).performClick(); // no wallpaper to load
    assertEquals("No wallpaper", ShadowToast.getTextOfLatestToast());
    assertFalse(oldDb.exists());
    // The old file is gone and both rows are readable through the picker's saved-images helper.
    assertEquals(2, ((SQLiteOpenHelper) none.savedImages).getReadableDatabase().rawQuery("SELECT path FROM images", null).getCount());
    WallpaperManager.getInstance(ctx).setBitmap(Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888));
    WallpaperPickerActivity p = Robolectric.buildActivity(WallpaperPickerActivity.class).setup().get();
    // The picker saves the current wallpaper to a file on a background thread, so its field is
    // polled until set.
    waitFor(() -> p.wallpaperFile != null);
    child(p, 0, 1).performClick();
    List<String> shown = new ArrayList<>();
    for (int id : new int[] {app.R.id.tv_name, app.R.id.tv_size, app.R.id.tv_width, app.R.id.tv_height, app.R.id.tv_path}) {
      shown.add(((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString());
    }
    // The size uses integer division, so a file of 2047 bytes shows as "1kb"; width and height
    // come from the 30 by 20 bitmap set above.
    assertEquals(Arrays.asList("wallpaper.png", p.wallpaperFile.length() / 1024 + "kb", "30", "20", p.wallpaperFile.getPath()), shown);
  }

  @Test
  public void cropperSetsWallpaperAndLiveWallpaperIsRequested() throws Exception {
    Uri src = Uri.parse("content://images/c.png");
    // Opening this content URI returns the PNG bytes, so the cropper reads it as a normal picked
    // image.
    shadowOf(ctx.getContentResolver()).registerInputStreamSupplier(src, () -> new java.io.ByteArrayInputStream(PNG));
    WallpaperCropperActivity c = Robolectric.buildActivity(WallpaperCropperActivity.class, new Intent().setData(src)).setup().get();
    child(c, 0, 1).performClick();
    Bitmap set = shadowOf(WallpaperManager.getInstance(ctx)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    assertEquals(Arrays.asList(20, 30), Arrays.asList(set.getWidth(), set.getHeight())); // 40x30 cut to the screen's shape
    assertTrue(c.isFinishing());
    // Without a data URI, tapping set only shows "No wallpaper" and leaves the screen open.
    WallpaperCropperActivity none = Robolectric.buildActivity(WallpaperCropperActivity.class).setup().get();
    child(none, 0, 1).performClick();
    assertEquals("No wallpaper", ShadowToast.getTextOfLatestToast());
    assertFalse(none.isFinishing());

    MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
    // With another live wallpaper running, the tap records a request and opens the system live
    // wallpaper chooser.
    child(m, 0).performClick();
    assertTrue(m.applyRequested);
    assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(m).getNextStartedActivity().getAction());
    // now its own live wallpaper plays
    ResolveInfo ri = new ResolveInfo();
    ri.serviceInfo = new ServiceInfo();
    ri.serviceInfo.packageName = ctx.getPackageName();
    WallpaperInfo wi = Shadow.newInstanceOf(WallpaperInfo.class);
    // A WallpaperInfo whose service belongs to this app is put into the shadow's static field, so
    // the manager reports this app's wallpaper as the one running.
    ReflectionHelpers.setField(wi, "mService", ri);
    ReflectionHelpers.setStaticField(ShadowWallpaperManager.class, "wallpaperInfo", wi);
    m.applyRequested = false;
    child(m, 0).performClick();
    // Now the tap only toasts that the wallpaper is playing; no request is recorded and no chooser
    // starts.
    assertEquals(ctx.getString(app.R.string.wallpaper_is_playing), ShadowToast.getTextOfLatestToast());
    assertFalse(m.applyRequested);
    assertNull(shadowOf(m).getNextStartedActivity());
  }

  @Test
  public void searchTagsBreakLinesAndSearchAgain() {
    // The first start with "moon" adds that keyword, so the second screen shows it as a tag after
    // its own long keyword.
    Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("key_word", "moon")).setup();
    // "star" repeated 99 times is a 396-character tag, wider than the line, so the next tag must
    // wrap.
    SearchActivity s = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("key_word", "star".repeat(99))).setup().get();
    idle(400);
    AutoLineBreakLayout tags = (AutoLineBreakLayout) child(s, 0);
    assertEquals(tags.getMeasuredWidth(), tags.layoutWidth);
    View first = tags.getChildAt(0), moon = tags.getChildAt(1);
    // The moon tag starts a new line: its left is 0 and its top is the first tag's bottom.
    assertEquals(Arrays.asList(0, first.getBottom()), Arrays.asList(moon.getLeft(), moon.getTop()));
    moon.performClick();
    Intent again = shadowOf(s).getNextStartedActivity();
    assertEquals(SearchActivity.class.getName(), again.getComponent().getClassName());
    assertEquals("moon", again.getStringExtra("key_word"));
    // Tapping a tag starts a new search for that keyword with is_tab set to true.
    assertTrue(again.getBooleanExtra("is_tab", false));
    // no keyword: the list stays as it was
    assertEquals(2, ((ViewGroup) child(Robolectric.buildActivity(SearchActivity.class).setup().get(), 0)).getChildCount());
  }
}
