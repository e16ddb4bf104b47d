/*
 * Implements many unrelated callback interfaces in one class, and each callback acts on the single
 * target object, cast to the type that callback needs. The groups are: Activity callbacks
 * forwarded to static helpers on an AudienceNetworkActivity; byte reading and skipping over an
 * InputStream; copying a stream to a file with a pooled buffer; adding an Integer to a cache-key
 * digest through a 4-byte buffer; and UI updates for sliding-menu, color-picker, preview,
 * brightness, tab and wallpaper screens. Only onPause and the int constructor look at kind.
 * Everywhere else, the method that is called decides what target must be.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import anim.FadeListener;

import callback.ExtraCallback;
import callback.ResultCallback;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.RippleView;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.midelor.wallpaperwall.WallpaperWallPreviewActivity;
import com.liveeffectlib.colorpicker.OnColorChangedListener;
import com.liveeffectlib.picmotion.PicMotionActivity;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.rgbLight.RGBLightSettingActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.model.creative.slidingmenu.lib.SlidingMenu;
import com.model.creative.widget.flip.FlipListener;

import decode.ByteReader;
import decode.EndOfStreamException;

import lifecycle.PauseListener;

import load.CacheKeyUpdater;
import load.DataSource;
import load.Encoder;
import load.Options;

import pool.ArrayPool;

import progress.ProgressListener;

import region.RegionDecoder;

import rgb.ColorItem;

import settings.SettingsStore;

import slider.SlideListener;

import ui.UiUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Objects;

public final class ActivityDelegate implements TransitionFactory, OnApplyWindowInsetsListener,
        AudienceNetworkActivityApi, FlipListener, ProgressListener, Encoder, ByteReader, CacheKeyUpdater,
        PauseListener, SlideListener, RegionDecoder, OnColorChangedListener, ExtraCallback, ResultCallback {
    /**
     * Chooses the target in the int constructor and the branch in onPause; no other method reads
     * it.
     */
    public final int kind;
    /**
     * Every callback casts this to its own expected type, so pairing the wrong target with an
     * interface fails with ClassCastException at the call.
     */
    public Object target;

    /**
     * Kind 7 gets a one-element int array and kind 9 gets the 4-byte ByteBuffer that update()
     * reuses; any other kind leaves target null until it is assigned.
     */
    public ActivityDelegate(int i) {
        kind = i;
        switch (kind) {
            case 7:
                this.target = new int[1];
                break;
            case 9:
                this.target = ByteBuffer.allocate(4);
                break;
        }
    }

    @Override
    public final void onChanged() {
        SlidingMenu slidingMenu = (SlidingMenu) this.target;
        if (slidingMenu.handler == null) {
            slidingMenu.handler = new Handler();
        }
        // Removing the pending runnable before posting restarts the 200 ms wait. A burst of
        // changes therefore runs updateRunnable once, 200 ms after the last change.
        slidingMenu.handler.removeCallbacks(slidingMenu.updateRunnable);
        slidingMenu.handler.postDelayed(slidingMenu.updateRunnable, 200L);
    }

    @Override
    public final void onColorChanged(int i) {
        ColorItem colorItem = (ColorItem) target;
        colorItem.colorView.setImageDrawable(new ColorDrawable(i));
        RGBLightSettingActivity rGBLightSettingActivity = colorItem.activity;
        rGBLightSettingActivity.colors[colorItem.index] = i;
        // The first color is mirrored into the last slot
        if (colorItem.index == 0) {
            RGBLightSettingActivity rGBLightSettingActivity2 = colorItem.activity;
            rGBLightSettingActivity2.colors[rGBLightSettingActivity2.colors.length - 1] = i;
        }
        // Passes the whole array so the effect picks up both the edited slot and its mirrored
        // copy.
        colorItem.activity.lightPreview.getEffect().setColors(colorItem.activity.colors);
    }

    @Override
    public final void update(byte[] bytes, Object obj, MessageDigest messageDigest) {
        Integer num = (Integer) obj;
        // A null value leaves the digest untouched. Otherwise the key bytes go in first, then the
        // value as 4 big-endian bytes, so 258 adds 00 00 01 02.
        if (num != null) {
            messageDigest.update(bytes);
            // Locking the shared buffer keeps concurrent callers from interleaving writes.
            // position(0) is required because each putInt advances the position by 4, and a second
            // putInt without the reset would overflow.
            synchronized ((ByteBuffer)target) {
                ((ByteBuffer)target).position(0);
                messageDigest.update(((ByteBuffer)target).putInt(num.intValue()).array());
            }
        }
    }

    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        // Forwards the call unchanged to the matching static helper on the target activity, as the
        // other AudienceNetworkActivity callbacks here do.
        AudienceNetworkActivity.access$1201((AudienceNetworkActivity) this.target, str, fileDescriptor, printWriter, args);
    }

    @Override
    public int readUInt16() throws IOException {
        // Big-endian, with the first byte high: 0x01 then 0x02 gives 258. Java evaluates the left
        // operand first, so the byte order holds, and end of stream on either byte throws.
        return (readUInt8() << 8) | readUInt8();
    }

    @Override
    public final void onWallpaperSet() {
        WallpaperSetActivity wallpaperSetActivity = (WallpaperSetActivity) target;
        wallpaperSetActivity.applied = true;
    }

    @Override
    public final Transition build(DataSource dataSource, boolean z) {
        // Wraps the target factory's transition in a kind-0 AttributeStrategy. Its transition()
        // turns a Bitmap into a BitmapDrawable and then delegates to the wrapped transition.
        return new AttributeStrategy(0,
                this, ((TransitionFactory)this.target).build(dataSource, z));
    }

    @Override
    public void finish(int i) {
        AudienceNetworkActivity.access$601((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onProgress(int i) {
        PreviewActivity previewActivity = (PreviewActivity) target;
        previewActivity.downloadButton.setProgress("", i);
    }

    @Override
    public int getHeight() {
        return ((BitmapRegionDecoder)target).getHeight();
    }

    @Override
    public int getWidth() {
        return ((BitmapRegionDecoder)target).getWidth();
    }

    @Override
    public final boolean encode(Object obj, File file, Options options) {
        boolean z;
        InputStream inputStream = (InputStream) obj;
        ArrayPool arrayPool = (ArrayPool) target;
        // Borrows a 64 KiB buffer from the pool; the finally block returns it on every path,
        // success or failure.
        byte[] buffer = (byte[]) arrayPool.get(65536, byte[].class);
        z = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing before setting z means a failure while closing still counts as failure. The
            // finally block closes a second time and ignores that exception.
            outputStream.close();
            z = true;
        } catch (IOException unused) {
            Log.isLoggable("StreamEncoder", 3);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused2) {
                }
            }
            arrayPool.put(buffer);
        }
        return z;
    }

    @Override
    public final void onError() {
        PreviewActivity previewActivity = (PreviewActivity) target;
        previewActivity.downloadButton.setClickable(true);
        // Re-enables the button and resets it to state 0 so the user can retry the download.
        previewActivity.downloadButton.setState(0);
        Toast.makeText(previewActivity, "error", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(ArrayList arrayList) {
        PreviewActivity previewActivity = (PreviewActivity) target;
        previewActivity.downloadButton.setClickable(true);
        previewActivity.downloadButton.setState(3);
        previewActivity.downloadButton.setVisibility(View.GONE);
        WallpaperItem wallpaperItem = previewActivity.wallpaperItem;
        ArrayList files = SettingsStore.getFiles(previewActivity, wallpaperItem.type, wallpaperItem.name);
        // The downloaded files go to imagePreview when they are images and to livePreview
        // otherwise, and the other view is cleared with null.
        boolean isImages = SettingsStore.isImageList(files);
        previewActivity.imagePreview.setItems(isImages ? files : null);
        previewActivity.livePreview.setItems(isImages ? null : files);
        previewActivity.wallpaperItem.downloaded = true;
        previewActivity.wallpaperItem.path = SettingsStore.getPath(previewActivity, previewActivity.wallpaperItem.name);
        SettingsStore.saveItem(previewActivity, previewActivity.wallpaperItem);
        // The item is saved as downloaded first and then applied immediately only when
        // UiUtils.check passes for its name.
        if (UiUtils.check(previewActivity, previewActivity.wallpaperItem.name)) {
            SettingsStore.applyItem(previewActivity, previewActivity.wallpaperItem);
        }
    }

    @Override
    public short readUInt8() throws IOException {
        // Returns the byte as 0–255 in a short. End of stream (-1) raises EndOfStreamException
        // instead of being returned as a value.
        int read = ((InputStream)target).read();
        if (read == -1) {
            throw new EndOfStreamException();
        }
        return (short) read;
    }

    @Override
    public final void onValueChanged(int i) {
        ControlCenterPanel controlCenterPanel = (ControlCenterPanel) target;
        controlCenterPanel.brightnessControl.setBrightness(i);
        // Scales i from a 0–100 range to the seek bar's 0–255 range with integer division; 50
        // gives 127.
        controlCenterPanel.brightnessSeekBar.setProgress((i * 255) / 100);
        controlCenterPanel.updateIcon(controlCenterPanel.brightnessView, i);
    }

    @Override
    public final Bitmap decodeRegion(Rect rect, BitmapFactory.Options options) {
        return ((BitmapRegionDecoder)target).decodeRegion(rect, options);
    }

    /**
     * Reads until i bytes arrive or the stream ends and returns the count. It throws only when the
     * stream ends before any byte, so asking for 10 with 4 left returns 4. A request for 0 bytes
     * returns 0 without reading.
     */
    public int readFully(byte[] bytes, int i) throws IOException {
        int readFully = 0;
        int i2 = 0;
        while (readFully < i && (i2 = ((InputStream)target).read(bytes, readFully, i - readFully)) != -1) {
            readFully += i2;
        }
        if (readFully != 0 || i2 != -1) {
            return readFully;
        }
        throw new EndOfStreamException();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        AudienceNetworkActivity.access$1101((AudienceNetworkActivity) this.target, i, i2, intent);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        DisplayCutoutCompat displayCutout = windowInsetsCompat.getDisplayCutout();
        // Without a display cutout the margins are left as they are. The insets are returned
        // unchanged either way, so child views still receive them.
        if (displayCutout != null) {
            int safeInsetTop = displayCutout.getSafeInsetTop();
            WallpaperWallPreviewActivity wallpaperWallPreviewActivity = (WallpaperWallPreviewActivity) this.target;
            ((ViewGroup.MarginLayoutParams) wallpaperWallPreviewActivity.binding.topBar.getLayoutParams()).topMargin = safeInsetTop;
            ((ViewGroup.MarginLayoutParams) wallpaperWallPreviewActivity.binding.backButton.getLayoutParams()).topMargin = safeInsetTop;
        }
        return windowInsetsCompat;
    }

    @Override
    public final void onBackPressed() {
        AudienceNetworkActivity.access$801((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onComplete(RippleView rippleView) {
        MineTabActivity activity = (MineTabActivity) target;
        activity.selectTab(activity.pages.indexOf(activity.tabView));
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        AudienceNetworkActivity.access$901((AudienceNetworkActivity) this.target, configuration);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AudienceNetworkActivity.access$001((AudienceNetworkActivity) this.target, bundle);
    }

    @Override
    public final void onDestroy() {
        AudienceNetworkActivity.access$701((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onPageSelected(int i) {
        SlidingMenu slidingMenu = (SlidingMenu) target;
        // Page 0 calls onFirstPage when a listener is set. Pages 1 and 2 only null-check the menu,
        // and other indexes do nothing.
        if (i == 0) {
            com.model.creative.slidingmenu.PageListener pageListener = slidingMenu.pageListener;
            if (pageListener != null) {
                pageListener.onFirstPage();
                return;
            }
        }
        if (i == 1) {
            Objects.requireNonNull(slidingMenu);
        }
        if (i == 2) {
            Objects.requireNonNull(slidingMenu);
        }
    }

    @Override
    public final void onPause() {
        // Kind 3 forwards the pause to the ad activity. Every other kind treats target as a
        // PicMotionActivity and fades its guide view from alpha 1 to 0 over 300 ms.
        switch (this.kind) {
            case 3:
                AudienceNetworkActivity.access$201((AudienceNetworkActivity) this.target);
                break;
            default:
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(((PicMotionActivity)target).binding.guideView, "alpha", 1.0f, 0.0f);
                ofFloat.setDuration(300L).addListener(new FadeListener(1));
                ofFloat.start();
                break;
        }
    }

    @Override
    public final void onResume() {
        AudienceNetworkActivity.access$301((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        AudienceNetworkActivity.access$501((AudienceNetworkActivity) this.target, bundle);
    }

    @Override
    public final void onStart() {
        AudienceNetworkActivity.access$101((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onStop() {
        AudienceNetworkActivity.access$401((AudienceNetworkActivity) this.target);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return AudienceNetworkActivity.access$1001((AudienceNetworkActivity) this.target, motionEvent);
    }

    @Override
    public long skip(long j) throws IOException {
        // A negative count skips nothing and reads nothing.
        if (j < 0) {
            return 0L;
        }
        long j2 = j;
        while (j2 > 0) {
            long skip = ((InputStream)target).skip(j2);
            // When skip() makes no progress, reading one byte tells end of stream apart from a
            // stalled skip. For example, skip(10) with 6 bytes left returns 6.
            if (skip > 0) {
                j2 -= skip;
            } else if (((InputStream)target).read() == -1) {
                break;
            } else {
                j2--;
            }
        }
        return j - j2;
    }

    /**
     * Stores target as given. The caller must pair kind and target with the interfaces that will
     * actually be invoked.
     */
    public ActivityDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
