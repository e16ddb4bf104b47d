// Stand-in for GIF library GifDrawable: decodes and loops the frames
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import app.handler.MediaMessageHandler;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GifDrawable extends Drawable implements Runnable {
  /**
   * The listener list is a public field in this stub, while the library's GifDrawable keeps its
   * listeners private and offers addAnimationListener and removeAnimationListener instead.
   */
  public final List<AnimationListener> animationListeners = new ArrayList<>();
  private final List<Bitmap> frames = new ArrayList<>();
  private final List<Integer> delays = new ArrayList<>();
  private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
  private final Handler handler = new MediaMessageHandler(this);
  private boolean running;
  private int frame, pos, width, height;
  private byte[] data;
  /**
   * This stub reads the whole stream with no check, unlike the library's InputStream constructor,
   * which throws IllegalArgumentException for a stream that does not support mark.
   */
  public GifDrawable(InputStream in) throws IOException {
    data = in.readAllBytes();
    // Every frame is decoded here at once into its own full bitmap, unlike the library, which
    // decodes frames natively one at a time into a single buffer.
    decode();
    data = null;
  }
  @Override
  public void draw(Canvas canvas) {
    if (frames.isEmpty()) return;
    canvas.drawBitmap(frames.get(frame), null, getBounds(), paint);
    if (!running && frames.size() > 1) {
      running = true;
      handler.postDelayed(this, delays.get(frame));
    }
  }
  @Override
  public void run() {
    running = getCallback() != null;
    if (!running) return;
    frame = (frame + 1) % frames.size();
    if (frame == 0) handler.sendEmptyMessage(0);
    handler.sendEmptyMessage(-1);
    handler.postDelayed(this, delays.get(frame));
  }
  @Override public int getIntrinsicWidth() { return width; }
  @Override public int getIntrinsicHeight() { return height; }
  @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); }
  @Override public void setColorFilter(ColorFilter filter) { paint.setColorFilter(filter); }
  @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
  private int u8() { return data[pos++] & 255; }
  private int u16() { return u8() | u8() << 8; }
  private void skipBlocks() { for (int n; (n = u8()) != 0; ) pos += n; }
  private int[] table(int n) {
    int[] t = new int[n];
    for (int i = 0; i < n; i++) t[i] = 0xFF000000 | u8() << 16 | u8() << 8 | u8();
    return t;
  }
  // Each image is drawn over what the one before left, as its disposal method says.
  private void decode() {
    pos = 6;
    width = u16();
    height = u16();
    int f = u8();
    pos += 2;
    int[] global = (f & 128) != 0 ? table(2 << (f & 7)) : null, canvas = new int[width * height];
    int delay = 100, transparent = -1, dispose = 0;
    for (int c; pos < data.length && (c = u8()) != 0x3B; ) {
      if (c == 0x21) {
        if (u8() == 0xF9) {
          int packed = data[pos + 1];
          delay = (data[pos + 2] & 255 | (data[pos + 3] & 255) << 8) * 10;
          transparent = (packed & 1) != 0 ? data[pos + 4] & 255 : -1;
          dispose = packed >> 2 & 7;
        }
        skipBlocks();
      } else if (c == 0x2C) {
        int x = u16(), y = u16(), w = u16(), hh = u16(), lf = u8();
        int[] colors = (lf & 128) != 0 ? table(2 << (lf & 7)) : global, saved = canvas.clone(), rows = new int[hh];
        for (int q = 0, r = 0; q < 4; q++) for (int k = q == 0 ? 0 : 8 >> q; k < hh; k += q == 0 ? 8 : 16 >> q) rows[r++] = k;
        byte[] px = lzw(w * hh);
        for (int i = 0; i < hh; i++) {
          int row = y + ((lf & 64) != 0 ? rows[i] : i);
          for (int j = 0; j < w && row < height; j++) {
            int k = px[i * w + j] & 255;
            if (k != transparent && x + j < width && k < colors.length) canvas[row * width + x + j] = colors[k];
          }
        }
        frames.add(Bitmap.createBitmap(canvas, width, height, Bitmap.Config.ARGB_8888));
        delays.add(delay < 20 ? 100 : delay);
        if (dispose == 2) for (int i = y; i < Math.min(height, y + hh); i++) for (int j = x; j < Math.min(width, x + w); j++) canvas[i * width + j] = 0;
        if (dispose == 3) canvas = saved;
        transparent = -1;
        dispose = 0;
      }
    }
  }
  private byte[] lzw(int n) {
    int min = u8(), clear = 1 << min, size = min + 1, mask = (1 << size) - 1, next = clear + 2;
    int old = -1, first = 0, bits = 0, acc = 0, o = 0, block = 0;
    short[] prefix = new short[4096];
    byte[] suffix = new byte[4096], stack = new byte[4097], out = new byte[n];
    for (int i = 0; i < clear; i++) suffix[i] = (byte) i;
    while (o < n) {
      if (bits < size) {
        if (block == 0 && (block = u8()) == 0) { pos--; break; }
        acc |= u8() << bits;
        bits += 8;
        block--;
        continue;
      }
      int code = acc & mask, in = code, sp = 0;
      acc >>= size;
      bits -= size;
      if (code == clear) { size = min + 1; mask = (1 << size) - 1; next = clear + 2; old = -1; continue; }
      if (code == clear + 1) break;
      if (old < 0) { out[o++] = suffix[code]; old = first = code; continue; }
      if (code >= next) { stack[sp++] = (byte) first; code = old; }
      while (code >= clear) { stack[sp++] = suffix[code]; code = prefix[code]; }
      stack[sp++] = (byte) (first = suffix[code] & 255);
      if (next < 4096) {
        prefix[next] = (short) old;
        suffix[next++] = (byte) first;
        if ((next & mask) == 0 && next < 4096) mask = (1 << ++size) - 1;
      }
      while (sp > 0 && o < n) out[o++] = stack[--sp];
      old = in;
    }
    pos += block;
    skipBlocks();
    return out;
  }
}
