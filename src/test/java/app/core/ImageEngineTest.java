/*
 * Robolectric tests that pin down the image-loading pieces: the size-and-config bitmap pool with
 * its spare-key queue, bitmap transitions into views, stream encoders and byte readers, cache-key
 * digests, the fetch-result relay, and a triangulation checked for empty circumcircles. Each test
 * builds the objects directly from hand-picked inputs and checks results by identity or exact
 * counts, so a change to pool sizes, key layout or reader semantics shows up here as a concrete
 * number.
 */
package app.core;

import static org.junit.Assert.*;

import android.graphics.*;
import android.graphics.Bitmap.Config;
import android.graphics.drawable.*;
import android.widget.ImageView;
import app.purchase.PurchaseTriangulator;
import decode.BufferedStream;
import fetch.*;
import java.io.*;
import java.security.MessageDigest;
import java.util.*;
import load.*;
import loader.*;
import model.LoadData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import pool.*;
import request.ViewAdapter;
import triangulation.*;
import triangulation.Point;
import util.ExceptionStream;

@RunWith(RobolectricTestRunner.class)
public class ImageEngineTest {
  static Bitmap bm(int w, int h, Config c) { return Bitmap.createBitmap(w, h, c); }

  @Test public void bitmapPoolBySizeReusesKeys() {
    AttributeStrategy s = new AttributeStrategy();
    // The strategy's arrayPool is the key pool whose queue of spare keys is checked below.
    KeyPool keys = (KeyPool) s.arrayPool;
    Bitmap a = bm(4, 4, Config.ARGB_8888), b = bm(4, 4, Config.ARGB_8888), c = bm(2, 8, Config.RGB_565);
    s.put(a); s.put(c); s.put(b);
    // a and b share size and config while c differs; after the three puts exactly one spare key is
    // expected in the queue.
    assertEquals(1, keys.queue.size());
    // Lookups must match size and config exactly: 4x4 in RGB_565 misses, and 8x2 misses c although
    // c also holds 16 pixels, because c is 2x8.
    assertNull(s.get(4, 4, Config.RGB_565));
    assertNull(s.get(8, 2, Config.RGB_565));
    // Within a matching group the last bitmap put comes back first: b, not a.
    assertSame(b, s.get(4, 4, Config.ARGB_8888));
    assertEquals(1, keys.queue.size());
    assertTrue(s.toString().contains("[4x4], ARGB_8888"));
    // The get touched the 4x4 group last, so eviction takes c's group first, then a, then null
    // once the pool is empty.
    assertSame(c, s.removeLast());
    assertSame(a, s.removeLast());
    assertNull(s.removeLast());
    assertEquals(s.describe(a), s.describe(4, 4, Config.ARGB_8888));
    // Bytes, not pixels: 4 x 4 pixels x 4 bytes for ARGB_8888 = 64.
    assertEquals(64, s.getSize(a));
    for (int i = 0; i < 25; i++) keys.enqueue(keys.create());
    // Offering 25 more keys leaves 20 queued, so the spare-key queue is capped at 20.
    assertEquals(20, keys.queue.size());
  }

  @Test public void transitionsShowBitmapsAsDrawables() {
    IntList f = new IntList(300);
    // A memory-cache result with the flag set gets the shared no-op transition.
    assertSame(NoTransition.INSTANCE, f.build(DataSource.MEMORY_CACHE, true));
    // REMOTE with false and LOCAL with true are expected to get one and the same transition
    // object.
    assertSame(f.build(DataSource.REMOTE, false), f.build(DataSource.LOCAL, true));
    ImageView iv = new ImageView(RuntimeEnvironment.getApplication());
    Bitmap b = bm(3, 3, Config.ARGB_8888);
    ActivityDelegate d = new ActivityDelegate(f, 0);
    // The no-op transition returns false and leaves the view alone; the real one returns true and
    // sets a TransitionDrawable whose second layer wraps the very bitmap passed in.
    assertFalse(d.build(DataSource.MEMORY_CACHE, true).transition(b, new ViewAdapter(iv)));
    assertTrue(d.build(DataSource.REMOTE, false).transition(b, new ViewAdapter(iv)));
    assertSame(b, ((BitmapDrawable) ((TransitionDrawable) iv.getDrawable()).getDrawable(1)).getBitmap());
    IntList l = new IntList();
    for (int i = 0; i < 9; i++) l.add(i * 2);
    // Nine adds grow the backing int array to length 16, and index 8 holds 8 x 2 = 16.
    assertEquals(16, ((int[]) l.buffer).length);
    assertEquals(16, ((int[]) l.buffer)[8]);
  }

  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  @Test public void encodersAndDecoding() throws Exception {
    // 70000 random bytes are more than one 65536-byte buffer, so the copy into the file must loop
    // and still match byte for byte.
    byte[] data = new byte[70000];
    new Random(1).nextBytes(data);
    File file = File.createTempFile("enc", null);
    ArrayPool arrays = new ArrayPool();
    ActivityDelegate enc = new ActivityDelegate(arrays, 0);
    assertTrue(enc.encode(new ByteArrayInputStream(data), file, null));
    assertArrayEquals(data, java.nio.file.Files.readAllBytes(file.toPath()));
    byte[] buf = (byte[]) arrays.get(65536, byte[].class);
    arrays.put(buf);
    // Encoding into a directory fails with false, and the pool still hands back the same
    // 65536-byte array afterwards.
    assertFalse(enc.encode(new ByteArrayInputStream(data), file.getParentFile(), null));
    assertSame(buf, arrays.get(65536, byte[].class));

    Object[] seen = new Object[1];
    ResourceEncoder inner = new ResourceEncoder() {
      public boolean encode(Object o, File f, Options op) { seen[0] = ((engine.Resource) o).get(); return true; }
      public int getEncodeStrategy(Options op) { return 2; }
    };
    Bitmap b = bm(2, 2, Config.ARGB_8888);
    // The drawable encoder unwraps a BitmapDrawable resource and passes the bitmap itself to the
    // inner encoder; the strategy value 2 is forwarded from the inner one.
    AttributeStrategy drawables = new AttributeStrategy(0, inner, (BitmapPool) x -> {});
    assertTrue(drawables.encode((engine.Resource) () -> new BitmapDrawable(null, b), file, null));
    assertSame(b, seen[0]);
    assertEquals(2, drawables.getEncodeStrategy(null));

    ExceptionStream broken = new ExceptionStream(new InputStream() {
      public int read() throws IOException { throw new IOException("gone"); }
    });
    // The wrapper turns the IOException into -1 from read and keeps the exception.
    assertEquals(-1, broken.read());
    List<Bitmap> back = new ArrayList<>();
    try {
      // onDecodeComplete rethrows the kept exception, but only after it has handed the bitmap to
      // the callback, as back holding b shows.
      new AttributeStrategy(0, broken, null).onDecodeComplete(b, back::add);
      fail();
    } catch (Exception e) { assertEquals("gone", e.getMessage()); }
    assertEquals(List.of(b), back);
    BufferedStream bs = new BufferedStream(new ByteArrayInputStream(data), 100);
    new AttributeStrategy(0, null, bs).onObtainBounds();
    // After onObtainBounds the mark limit equals 100, the size the BufferedStream was built with.
    assertEquals(100, bs.markLimit);

    ActivityDelegate r = new ActivityDelegate(new ByteArrayInputStream(new byte[] {0x12, 0x34, (byte) 0xff, 1, 2, 3, 4, 5}), 0);
    // Big-endian: 0x12 then 0x34 gives 0x1234, and 0xff reads as unsigned 255.
    assertEquals(0x1234, r.readUInt16());
    assertEquals(255, r.readUInt8());
    // A negative skip skips nothing; skip(2) then passes over 1 and 2.
    assertEquals(0, r.skip(-1));
    assertEquals(2, r.skip(2));
    byte[] out = new byte[5];
    // Only 3, 4 and 5 remain, so readFully fills 3 of the 5 slots and out[2] is 5; one more read
    // hits the end and throws.
    assertEquals(3, r.readFully(out, 5));
    assertEquals(5, out[2]);
    assertThrows(decode.EndOfStreamException.class, r::readUInt8);

    MessageDigest m1 = MessageDigest.getInstance("SHA-256"), m2 = MessageDigest.getInstance("SHA-256");
    ActivityDelegate key = new ActivityDelegate(9);
    // A null value digests nothing, not even the key; an int value digests the key and then 4
    // big-endian bytes, so 1 adds 0,0,0,1 and 258 = 0x0102 adds 0,0,1,2.
    key.update("k".getBytes(), null, m1);
    key.update("k".getBytes(), 1, m1);
    key.update("k".getBytes(), 258, m1);
    m2.update(new byte[] {'k', 0, 0, 0, 1, 'k', 0, 0, 1, 2});
    assertArrayEquals(m2.digest(), m1.digest());

    ByteArrayOutputStream png = new ByteArrayOutputStream();
    bm(6, 4, Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
    ActivityDelegate region = new ActivityDelegate(BitmapRegionDecoder.newInstance(new ByteArrayInputStream(png.toByteArray())), 0);
    assertEquals(6, region.getWidth());
    assertEquals(4, region.getHeight());
    // The region wrapper reports the PNG's 6x4 size, and Rect(1, 1, 3, 4) decodes to width 3 - 1 =
    // 2.
    assertEquals(2, region.decodeRegion(new Rect(1, 1, 3, 4), null).getWidth());
  }

  @Test public void sourceLoadCallbacks() {
    List<Object> got = new ArrayList<>();
    SourceLoader sl = new SourceLoader(new SourceLoader.Callback() {
      public void onFetchFailed(CacheKey k, Exception e, Fetcher f, DataSource d) { got.add(e); }
      public void reschedule() { got.add("re"); }
      public void onFetchReady(Key s, Object data, Fetcher f, DataSource d, CacheKey k) { got.add(data + "" + d); }
    });
    DataCallback[] cb = new DataCallback[1];
    DataSource[] src = {DataSource.REMOTE};
    Fetcher f = new Fetcher() {
      public DataSource getDataSource() { return src[0]; }
      public void loadData(DataCallback c) { cb[0] = c; }
    };
    // Starting again replaces the callback, so results through the first one are dropped: neither
    // old nor its error appears in got.
    sl.start(new LoadData(null, f));
    DataCallback stale = cb[0];
    sl.start(new LoadData(null, f));
    stale.handleResult("old");
    stale.onError(new Exception());
    // Non-null REMOTE data is kept in pendingData and triggers reschedule instead of a ready call.
    cb[0].handleResult("x");
    // Null data, or data from a non-REMOTE source, is reported ready at once with its source;
    // pendingData keeps x.
    cb[0].handleResult(null);
    src[0] = DataSource.LOCAL;
    cb[0].handleResult("y");
    Exception e = new Exception();
    cb[0].onError(e);
    assertEquals(List.of("re", "nullREMOTE", "yLOCAL", e), got);
    assertEquals("x", sl.pendingData);
    // Given a context, the same class fills secondary with a string instead of the triangle holder
    // used below.
    assertEquals("image_manager_disk_cache", new PurchaseTriangulator(RuntimeEnvironment.getApplication(), 0).secondary);
  }

  @Test public void delaunayTriangulation() {
    // Two points cannot form a triangle, so triangulate throws.
    assertThrows(DegenerateTriangleException.class, () -> new PurchaseTriangulator(List.of(new Point(0, 0), new Point(1, 1))).triangulate());
    // the square's corners, its centre (on the diagonal) and two inner points
    double[] xy = {0, 0, 4, 0, 4, 4, 0, 4, 2, 2, 1, 2, 3, 0.5};
    List<Point> pts = new ArrayList<>();
    for (int i = 0; i < xy.length; i += 2) pts.add(new Point(xy[i], xy[i + 1]));
    PurchaseTriangulator t = new PurchaseTriangulator(pts);
    t.triangulate();
    List<Triangle> tris = ((app.core2.ImageSelectListener) t.secondary).triangles;
    // With n points and h of them on the hull a triangulation has 2n - 2 - h triangles: 7 points
    // and 4 corners give 8.
    assertEquals(2 * 7 - 2 - 4, tris.size());
    double area = 0;
    for (Triangle tr : tris) {
      assertTrue(pts.containsAll(List.of(tr.a, tr.b, tr.c)));
      double ax = tr.a.x, ay = tr.a.y, bx = tr.b.x, by = tr.b.y, cx = tr.c.x, cy = tr.c.y;
      // d is four times the triangle's signed area, so |d| / 4 adds its area, and ux, uy below are
      // the circumcentre.
      double d = 2 * (ax * (by - cy) + bx * (cy - ay) + cx * (ay - by));
      area += Math.abs(d) / 4;
      double ux = ((ax * ax + ay * ay) * (by - cy) + (bx * bx + by * by) * (cy - ay) + (cx * cx + cy * cy) * (ay - by)) / d;
      double uy = ((ax * ax + ay * ay) * (cx - bx) + (bx * bx + by * by) * (ax - cx) + (cx * cx + cy * cy) * (bx - ax)) / d;
      double r = Math.hypot(ax - ux, ay - uy);
      // Empty-circumcircle check: no point may lie inside; the 1e-9 slack allows points exactly on
      // the circle, as the square's four corners are.
      for (Point p : pts) assertTrue(Math.hypot(p.x - ux, p.y - uy) > r - 1e-9);
    }
    // The triangles must tile the 4 x 4 square exactly, so their areas sum to 16.
    assertEquals(16, area, 1e-9);
  }
}
