/*
 * Draws a view into a fresh ARGB bitmap, stores it in the holder, then completes the future so a
 * consumer waiting on it can read holder.value.
 */
package capture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import bitmap.BitmapHolder;

public class BitmapLoadRunnable implements Runnable {
    final View view;
    final BitmapHolder holder;
    final BitmapFuture future;

    public BitmapLoadRunnable(View view, BitmapHolder holder, BitmapFuture future) {
        this.view = view;
        this.holder = holder;
        this.future = future;
    }

    @Override
    public void run() {
        // Each side is clamped to at least 1, because createBitmap rejects a zero width or height,
        // as an unlaid-out view reports.
        Bitmap b = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        holder.value = b;
        future.complete();
    }
}
