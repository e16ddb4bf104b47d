// Stand-in for AndroidX Palette: dominant colour from the pixels
package androidx.palette.graphics;

import android.graphics.Bitmap;

public class Palette {
  private final int[] r = new int[4096], g = new int[4096], b = new int[4096], n = new int[4096];
  public static Builder from(Bitmap bitmap) { return new Builder(bitmap); }
  public static class Builder {
    private final Bitmap bitmap;
    Builder(Bitmap bitmap) { this.bitmap = bitmap; }
    public Palette generate() { return new Palette(bitmap); }
  }
  private Palette(Bitmap bm) {
    // About 10000 pixels are sampled (1000 by 1000 gives step 10) into 4-bit-per-channel buckets,
    // with no default colour filter, unlike AndroidX.
    int w = bm.getWidth(), h = bm.getHeight(), step = Math.max(1, (int) Math.sqrt(w * (double) h / 10000));
    for (int y = 0; y < h; y += step)
      for (int x = 0; x < w; x += step) {
        int c = bm.getPixel(x, y);
        if (c >>> 24 < 128) continue;
        int k = (c >> 12 & 0xF00) | (c >> 8 & 0xF0) | (c >> 4 & 0xF);
        r[k] += c >> 16 & 255;
        g[k] += c >> 8 & 255;
        b[k] += c & 255;
        n[k]++;
      }
  }
  // The average colour of the most populated bucket.
  public int getDominantColor(int def) {
    int best = 0;
    for (int k = 1; k < 4096; k++) if (n[k] > n[best]) best = k;
    return n[best] == 0 ? def : 0xFF000000 | r[best] / n[best] << 16 | g[best] / n[best] << 8 | b[best] / n[best];
  }
}
