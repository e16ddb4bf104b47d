/*
 * Robolectric tests that drive the app's media screens end to end: trimming a clip and changing
 * its speed, picking a video and cropping a photo, saving a framed image, choosing images and
 * animating GIFs from a local media provider, and the tutorial animation, GL player start-up and a
 * background load. The main looper's clock only moves through idle, so every timed effect is
 * reached by advancing it on purpose. await combines that clock with real sleeps so work finished
 * on other threads can post back to the main thread. child walks a view tree by index path, and
 * file and png write fixtures into the app's cache directory.
 */
package com.videoclip;

import static android.app.Activity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.*;
import android.media.*;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.*;
import android.widget.*;
import com.gallery.imageselector.*;
import com.gallery.imageselector.entry.Image;
import com.model.creative.blurfilter.TeachingView;
import com.spx.egl.MPlayerView;
import com.widgetbox.lib.framewidget.*;
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;
import p7.LoadState;

@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {
  final Application app = RuntimeEnvironment.getApplication();

  /**
   * Polls up to 500 rounds, each advancing the looper 10 ms and sleeping 10 real ms, so about 5 s
   * of both clocks pass before the last check. A timeout then fails through assertTrue instead of
   * returning quietly.
   */
  static void await(BooleanSupplier done) throws Exception {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      idle(10);
      Thread.sleep(10);
    }
    assertTrue(done.getAsBoolean());
  }

  /**
   * Runs every main-looper task due within ms and moves the clock on; idle(0) runs only tasks
   * already due.
   */
  static void idle(int ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

  /**
   * Each index goes down one level, so path 0, 2 gives the third child of the first child. An
   * empty path returns the view itself, and any step through a non-ViewGroup throws
   * ClassCastException.
   */
  static View child(View group, int... path) {
    for (int i : path) group = ((ViewGroup) group).getChildAt(i);
    return group;
  }

  /**
   * Overwrites any cache file of the same name.
   */
  File file(String name, byte[] data) throws IOException {
    File f = new File(app.getCacheDir(), name);
    Files.write(f.toPath(), data);
    return f;
  }

  /**
   * A fresh ARGB_8888 bitmap is all zero, so this is an 8x8 transparent PNG; the nanoTime suffix
   * gives each call in a test its own file.
   */
  File png() throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    return file("p" + System.nanoTime() + ".png", out.toByteArray());
  }

  @Test
  public void trimAndSpeed() throws Exception {
    // a one-track video written by the host's MediaMuxer; the host has no MP4 parser, so its
    // extractor is given the muxer's track and bytes for this file
    File src = new File(app.getCacheDir(), "in.mp4");
    MediaFormat format = MediaFormat.createVideoFormat("video/avc", 64, 48);
    MediaMuxer mux = new MediaMuxer(src.getPath(), 0);
    mux.addTrack(format);
    mux.start();
    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    // One key-frame sample of 3000 bytes at time 0, which is the length the output file is
    // expected to have at the end of the test.
    info.set(0, 3000, 0, MediaCodec.BUFFER_FLAG_KEY_FRAME);
    mux.writeSampleData(0, ByteBuffer.wrap(new byte[3000]), info);
    mux.stop();
    Uri uri = Uri.fromFile(src);
    ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, uri), format, Files.readAllBytes(src.toPath()));
    // MediaInfo(5000, 0) gives players of this URI a 5000 ms duration and no preparation delay.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(5000, 0));
    VideoClipActivity a = Robolectric.buildActivity(VideoClipActivity.class, new Intent(app, VideoClipActivity.class).setData(uri)).setup().get();
    // The speed control's parent holds the action buttons; index 2 starts the clip job here and
    // index 3 returns the speed below.
    View clip = child((View) a.speed.getParent(), 2);
    clip.performClick(); // not prepared yet: no range
    // Strings are compared through their resource ids, so changed wording does not break the test.
    assertEquals(a.getString(2131953601), ShadowToast.getTextOfLatestToast());
    MediaPlayer mp = new MediaPlayer();
    mp.setDataSource(app, uri);
    mp.prepare();
    // The prepared callback is fired by hand with a separately prepared player, which gives the
    // activity the duration it needs for a range.
    shadowOf(a.video).getOnPreparedListener().onPrepared(mp);
    a.video.seekTo(5000); // playback loops inside the range
    // 300 ms of looper time lets the range check run after the seek past the end.
    idle(300);
    assertEquals(0, a.video.getCurrentPosition());
    clip.performClick();
    assertEquals(View.VISIBLE, a.getBinding().loadingView.getVisibility());
    // The clip job ends by finishing the activity with a result, so finishing is the signal that
    // the background work is done.
    await(a::isFinishing);
    assertEquals(View.GONE, a.getBinding().loadingMask.getVisibility());
    assertEquals(RESULT_OK, shadowOf(a).getResultCode());
    assertEquals(3000, new File(shadowOf(a).getResultIntent().getStringExtra("video_path")).length());

    // A new activity that is never prepared: returning a speed does not need a range.
    a = Robolectric.buildActivity(VideoClipActivity.class, new Intent(app, VideoClipActivity.class).setData(uri)).setup().get();
    // The test expects progress 100 to come back as speed 1.5 in the video_speed extra.
    a.speed.setProgress(100);
    child((View) a.speed.getParent(), 3).performClick();
    // Runs the posted toast.
    idle(0);
    assertEquals(a.getString(2131953593), ShadowToast.getTextOfLatestToast());
    assertEquals(1.5f, shadowOf(a).getResultIntent().getFloatExtra("video_speed", 0), 0);
    assertTrue(a.isFinishing());
  }

  @Test
  public void pickMedia() throws Exception {
    MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The first content child opens the video selector for result with request code 1001.
    child(m.findViewById(android.R.id.content), 0).performClick();
    ShadowActivity.IntentForResult r = shadowOf(m).getNextStartedActivityForResult();
    assertEquals(1001, r.requestCode);
    Uri uri = Uri.parse("content://media/external/video/media/7");
    VideoSelectorActivity s = Robolectric.buildActivity(VideoSelectorActivity.class, r.intent).setup().get();
    // The selector starts its own picker; feeding that picker's OK result with a video URI makes
    // the selector finish and pass the URI on.
    shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivity(), RESULT_OK, new Intent().setData(uri));
    assertTrue(s.isFinishing());
    // Relaying the selector's result to the main screen should start the clip screen with the same
    // URI.
    shadowOf(m).receiveResult(r.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    Intent clip = shadowOf(m).getNextStartedActivity();
    assertEquals(VideoClipActivity.class.getName(), clip.getComponent().getClassName());
    assertEquals(uri, clip.getData());
    s = Robolectric.buildActivity(VideoSelectorActivity.class, r.intent).setup().get();
    // A cancelled pick must also finish the selector.
    shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivity(), RESULT_CANCELED, null);
    assertTrue(s.isFinishing());

    NewCropPhotoActivity c = Robolectric.buildActivity(NewCropPhotoActivity.class).setup().get();
    // The crop screen opens a picker as soon as it is created.
    Intent get = shadowOf(c).getNextStartedActivity();
    // A cancelled pick leaves the crop view without a drawable; an OK result with a PNG file URI
    // loads it.
    shadowOf(c).receiveResult(get, RESULT_CANCELED, null);
    assertNull(c.cropView.getDrawable());
    shadowOf(c).receiveResult(get, RESULT_OK, new Intent().setData(Uri.fromFile(png())));
    assertNotNull(c.cropView.getDrawable());
  }

  @Test
  public void frameEdit() throws Exception {
    File png = png();
    FrameEditActivity f = Robolectric.buildActivity(FrameEditActivity.class, new Intent(app, FrameEditActivity.class).putExtra("image_path", png.getPath())).setup().get();
    View root = child(f.findViewById(android.R.id.content), 0);
    // A display cutout with a 50 px top inset; the top bar is expected to take the same value as
    // its top margin.
    root.dispatchApplyWindowInsets(new WindowInsets.Builder().setDisplayCutout(new DisplayCutout(Insets.of(0, 50, 0, 0), null, null, null, null)).build());
    View top = f.requireBinding().topBar;
    assertEquals(50, ((ViewGroup.MarginLayoutParams) top.getLayoutParams()).topMargin);
    // The added image is two levels below the preview view.
    AddImageView image = (AddImageView) child(f.getPreviewView(), 0, 0);
    // Child 1 of the top bar is Save and child 0 is Close.
    child(top, 1).performClick();
    assertEquals(View.VISIBLE, f.getBinding().savingLayout.getVisibility());
    // Edit mode is off while the saving overlay shows and back on once saving has finished.
    assertFalse(image.editMode);
    await(f::isFinishing);
    assertTrue(image.editMode);
    assertEquals(View.GONE, f.getBinding().savingLayout.getVisibility());
    String saved = shadowOf(f).getResultIntent().getStringExtra("image_path");
    // The picture is saved in the app's files directory under the preview's imageName, and that
    // path is returned in image_path.
    assertEquals(new File(app.getFilesDir(), f.getPreviewView().imageName).getPath(), saved);
    assertTrue(BitmapFactory.decodeFile(saved).getWidth() > 0);
    // no image: Save does nothing; Close closes
    f = Robolectric.buildActivity(FrameEditActivity.class).setup().get();
    top = f.requireBinding().topBar;
    child(top, 1).performClick();
    assertEquals(View.GONE, f.getBinding().savingLayout.getVisibility());
    child(top, 0).performClick();
    assertTrue(f.isFinishing());
  }

  /**
   * A content provider backed by an in-memory SQLite table, registered under the authority "media"
   * so MediaStore image URIs resolve to it.
   */
  public static class Media extends ContentProvider {
    /**
     * create(null) gives an in-memory database that lives only as long as this provider.
     */
    SQLiteDatabase db = SQLiteDatabase.create(null);

    public boolean onCreate() {
      // Columns have no declared types, so any value can be stored; _id is the row id handed back
      // by insert.
      db.execSQL("create table t(_id integer primary key, _data, _display_name, date_added, mime_type)");
      return true;
    }

    /**
     * The URI is ignored: every query reads table t with the caller's projection, selection and
     * order, and no grouping.
     */
    public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return db.query("t", p, s, a, null, null, o); }

    /**
     * Appends the new row id to the request URI; a failed insert returns -1, which is appended all
     * the same.
     */
    public Uri insert(Uri u, ContentValues v) { return ContentUris.withAppendedId(u, db.insert("t", null, v)); }

    public String getType(Uri u) { return null; }

    public int delete(Uri u, String s, String[] a) { return 0; }

    public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
  }

  /**
   * Adds one image row through the content resolver; date is stored as date_added, which orders
   * the lists the selector shows.
   */
  void insert(File f, long date, String mime) {
    ContentValues v = new ContentValues();
    v.put("_data", f.getPath());
    v.put("_display_name", f.getName());
    v.put("date_added", date);
    v.put("mime_type", mime);
    app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
  }

  @Test
  public void imageSelectorAndGifs() throws Exception {
    Robolectric.setupContentProvider(Media.class, "media");
    // a GIF of two 1x1 frames, 100 ms each
    byte[] frame = {0x21, -7, 4, 0, 10, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0};
    ByteArrayOutputStream gif = new ByteArrayOutputStream();
    gif.write(new byte[]{'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, -128, 0, 0, 0, 0, 0, -1, -1, -1});
    gif.write(frame);
    gif.write(frame);
    gif.write(0x3B);
    File png = png();
    // Dates 3, 1, 2 and 4 make the missing file the newest row, so the lists show whether files
    // that do not exist are left out.
    insert(png, 3, "image/png");
    insert(file("old.gif", gif.toByteArray()), 1, "image/gif");
    insert(file("new.gif", gif.toByteArray()), 2, "image/gif");
    insert(new File("/missing.gif"), 4, "image/gif");

    // max_count 2 caps the selection: after three clicks only two images stay selected, the PNG is
    // the one recorded as selected, and the limit toast carries 2.
    ImageSelectorActivity s = Robolectric.buildActivity(ImageSelectorActivity.class, new Intent(app, ImageSelectorActivity.class).putExtra("max_count", 2)).setup().get();
    GridView grid = (GridView) child(s.findViewById(android.R.id.content), 0, 2);
    for (int i = 0; i < 3; i++) grid.getAdapter().getView(i, null, grid).performClick();
    assertEquals(2, s.selectedCount);
    assertEquals(png.getName(), s.selectedImage.name);
    assertEquals(View.VISIBLE, s.previewLayout.getVisibility());
    assertEquals(s.getString(2131953590, 2), ShadowToast.getTextOfLatestToast());

    // In GIF mode only the two existing GIFs are listed, newest date first: new.gif (2) before
    // old.gif (1).
    s = Robolectric.buildActivity(ImageSelectorActivity.class, new Intent(app, ImageSelectorActivity.class).putExtra("gif", true)).setup().get();
    grid = (GridView) child(s.findViewById(android.R.id.content), 0, 2);
    ListAdapter list = grid.getAdapter();
    // The list loads in the background, so the test waits for it before counting.
    await(() -> list.getCount() > 0);
    assertEquals(2, list.getCount());
    assertEquals("new.gif", ((Image) list.getItem(0)).name);
    assertEquals("old.gif", ((Image) list.getItem(1)).name);
    // the GIF drawable's handler invalidates it on each new frame
    ImageView view = (ImageView) list.getView(0, null, grid);
    // Drawing once before the flag is cleared means only invalidations caused by later frames are
    // counted.
    view.getDrawable().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
    shadowOf(view).clearWasInvalidated();
    // 150 ms passes the first frame's 100 ms delay.
    idle(150);
    assertTrue(shadowOf(view).wasInvalidated());
    // the loop's end, when the first frame comes round again, reaches its listeners
    List<Integer> loops = new ArrayList<>();
    ((pl.droidsonroids.gif.GifDrawable) view.getDrawable()).animationListeners.add(loops::add);
    // 100 more ms ends the second frame, so the loop completes and listeners receive loop index 0.
    idle(100);
    assertEquals(List.of(0), loops);
  }

  @Test
  public void playerTutorialAndLoadState() throws Exception {
    ShadowChoreographer.setPaused(true); // animation frames follow the looper's clock
    Activity guide = Robolectric.buildActivity(com.model.creative.launcher.guide.SetDefaultLauncherActivity.class).setup().get();
    TeachingView teach = (TeachingView) child(guide.findViewById(android.R.id.content), 0, 3);
    // A clip screen started without a video; its GL player view is child 1 of the video view's
    // parent.
    MPlayerView player = (MPlayerView) child((View) Robolectric.buildActivity(VideoClipActivity.class).setup().get().video.getParent(), 1);
    // Ten 50 ms steps give 500 ms of animation frames.
    for (int i = 0; i < 10; i++) idle(50);
    // the line runs from the hand's place one frame ago (80 dp at rest, density 1) down to its foot
    int line = teach.lineView.getLayoutParams().height;
    assertTrue(line > 80 && line <= 80 - teach.handView.getTranslationY());
    // the host has no GPU: its EGL14 stand-in answers the EGL calls
    SurfaceTexture texture = new SurfaceTexture(1);
    // The surface is only 100x100; alpha reaching 1 is the sign that rendering has started.
    player.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 100, 100);
    await(() -> player.getAlpha() == 1);
    // The renderer's output height is expected to be 960 whatever the surface size is.
    assertEquals(960, player.renderer.outputSize.height);
    player.getSurfaceTextureListener().onSurfaceTextureDestroyed(texture); // ends the thread
    // The supplier runs once requestLoad is called; the result arrives after a wait and
    // loadPending is cleared by then.
    LoadState state = new LoadState(() -> "loaded");
    state.requestLoad();
    await(() -> state.result != null);
    assertFalse(state.loadPending);
    assertEquals("loaded", state.result);
  }
}
