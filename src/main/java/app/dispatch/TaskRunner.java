/*
 * Wraps a small job in a Runnable. type picks the job, and first and second carry its inputs, each
 * cast to what that branch expects. The jobs include running a runnable and then reporting an
 * empty result, a billing client call, an ad error report, EGL rendering setup for a player view,
 * queuing a task, and querying GIF images. Others post a bundle over HTTP, resize a guide line,
 * start an activity, refresh a wallpaper picker, or remove a preference key.
 */
package app.dispatch;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.widget.RelativeLayout;

import com.android.billingclient.api.f0_2;
import com.android.billingclient.api.h0_2;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.gallery.imageselector.entry.Image;
import com.material.widget.TaskRunnable;
import com.model.creative.blurfilter.TeachingView;
import com.spx.egl.MPlayerView;

import billing.BillingCallback;
import callback.ImageListCallback;
import gles.EglWindow;
import gles.FrameRenderer;
import gles.FrameSize;
import graphics.GlSetup;
import imagelist.ImageListUtil;
import loading.LoadTask;
import net.HttpPoster;
import queue.QueueState;
import queue.QueuedTask;
import queue.TaskQueue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

// Runs one of several small jobs, picked by type, on the two given arguments.
public final class TaskRunner implements Runnable {
    /**
     * Values 0 to 9 have their own jobs. Any other value removes the preference key held in
     * second.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public TaskRunner(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ((Runnable) this.first).run();
                // The callback is optional. When present, it gets an empty string only after the
                // runnable has returned.
                ResultCallback callback = (ResultCallback) this.second;
                if (callback != null) {
                    callback.back("");
                }

                return;
            }
            case 1: {
                com.android.billingclient.api.a_2 billingClient = (com.android.billingclient.api.a_2) this.first;
                billingClient.getClass();
                billingClient.l(f0_2.a(24, 3, h0_2.m));
                BillingCallback billingCallback = (BillingCallback) this.second;
                billingCallback.getClass();
                return;
            }
            case 2: {
                // Reports a fixed error with code -1 to the listener in first, passing second as
                // the ad.
                AdError error = new AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network.dex is inside of assets folder.");
                ((AdListener) this.first).onError((Ad) this.second, error);
                return;
            }
            case 3: {
                MPlayerView playerView = (MPlayerView) this.second;
                SurfaceTexture texture = (SurfaceTexture) this.first;
                // The window surface is built from the texture and made current on this thread.
                // The renderer setup below relies on it, so a failure throws instead of
                // continuing.
                playerView.eglWindow = new EglWindow(new Surface(texture));
                EglWindow window = playerView.eglWindow;
                EGLDisplay display = (EGLDisplay) window.display;
                EGLSurface eglSurface = (EGLSurface) window.surface;
                if (!EGL14.eglMakeCurrent(display, eglSurface, eglSurface, (EGLContext) window.context)) {
                    throw new RuntimeException("eglMakeCurrent failed");
                }

                new GlSetup();
                playerView.renderer = new FrameRenderer(playerView.renderSource);
                FrameRenderer renderer = playerView.renderer;
                renderer.inputSize = new FrameSize(playerView.videoWidth, playerView.videoHeight);
                // The output size is fixed at 540 by 960 whatever the video size. The input size
                // comes from the player's video dimensions.
                renderer.outputSize = new FrameSize(540, 960);
                renderer.init();
                // Once the renderer is ready, posts a TaskRunnable wrapping this runner to the
                // view's message queue.
                playerView.post(new TaskRunnable(this, 1));

                // keep this thread alive while the player is running
                while (playerView.running) {
                    try {
                        // Polls running every 20 ms. An interrupt is logged and the loop goes on,
                        // so only clearing running ends this job.
                        Thread.sleep(20L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                return;
            }
            case 4: {
                TaskQueue queue = (TaskQueue) this.second;
                QueueState state = queue.state;
                // A task is added while the queue has no state or its state is unfinished. After
                // the state finishes, tasks are dropped.
                if (state == null || !state.finished) {
                    queue.pending.add((QueuedTask) this.first);
                }

                return;
            }
            case 5: {
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                Context context = (Context) this.first;
                // Only image/gif rows are queried, sorted by date_added ascending. The list is
                // reversed below so the newest image comes first.
                Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data", "_display_name", "date_added", "_id"}, "mime_type = ?", new String[]{"image/gif"}, "date_added");
                ArrayList<Image> images = new ArrayList<>();
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // A row that throws is logged and skipped, so one bad row does not stop
                        // the rest.
                        try {
                            String path = cursor.getString(cursor.getColumnIndex("_data"));
                            String displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                            long dateAdded = cursor.getLong(cursor.getColumnIndex("date_added"));
                            long id = cursor.getLong(cursor.getColumnIndex("_id"));
                            Uri imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            images.add(new Image(path, dateAdded, displayName, 1L, imageUri));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    cursor.close();
                }

                Collections.reverse(images);
                // A null cursor leaves the list empty. That empty list is still filtered and
                // passed to the callback.
                ArrayList filtered = ImageListUtil.filter(context, images, false);
                ((ImageListCallback) this.second).onResult(filtered);
                return;
            }
            case 6: {
                String url = (String) this.first;
                Bundle params = (Bundle) this.second;

                try {
                    // IO failures are only logged, so the caller gets no result either way.
                    HttpPoster.post(params, url);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                params.toString();
                return;
            }
            case 7: {
                TeachingView teachingView = (TeachingView) this.second;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) teachingView.lineView.getLayoutParams();
                // The height is the gap between the hand's vertical offset and 80 dp. With density
                // 2.0 and translation 100 px, it is |100 - 160| = 60 px.
                layoutParams.height = (int) Math.abs(teachingView.handView.getTranslationY() - ((DisplayMetrics) this.first).density * 80.0F);
                teachingView.lineView.setLayoutParams(layoutParams);
                return;
            }
            case 8:
                try {
                    ((Context) this.first).startActivity((Intent) this.second);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 9:
                LoadTask task = (LoadTask) this.first;
                // Only status 2 updates the picker. Other statuses leave it unchanged.
                if (task.status == 2) {
                    WallpaperPickerActivity activity = (WallpaperPickerActivity) this.second;
                    activity.updateWallpaperState(true);
                }
                return;
            default:
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.first;
                String key = (String) this.second;
                // commit writes synchronously, so the write happens on whichever thread calls run.
                editor.remove(key).commit();
        }
    }

    /**
     * Builds a type 6 job that posts params to a fixed endpoint.
     */
    public TaskRunner(Bundle params) {
        this.type = 6;
        this.first = "https://survey.example/vote.php";
        this.second = params;
    }

    // Takes the two arguments in reverse order; the flag only selects this overload.
    public TaskRunner(Object second, Object first, int type, boolean reversed) {
        this.type = type;
        this.second = second;
        this.first = first;
    }
}
