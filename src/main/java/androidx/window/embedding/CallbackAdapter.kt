/*
 * Implements five callback interfaces on one object holding an untyped target, and each callback
 * casts that target to the type it expects. Only onActivityResult reads the type code. The
 * predicate, critical-section, insets and ripple-completion callbacks behave the same for every
 * code and throw if the target is of another type.
 */
package androidx.window.embedding

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.window.extensions.core.util.function.Predicate
import callback.ExtraCallback
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.gallery.imageselector.VideoSelectorActivity
import com.welrovan.theme.store.RippleView
import com.midelor.wallpaperwall.WallpaperWallPreviewActivity
import com.model.creative.launcher.locker.LinearLayoutWithDefaultTouchRecepient
import app.ads.ArrayUtils
import app.dispatch.AsyncTaskRunner
import app.theme.feed.DialogController
import settings.SettingsStore
import tasks.ListUpdateTask

/**
 * Adapter for several callback interfaces; [type] selects the activity-result handling.
 */
class CallbackAdapter(val target: Any?, val type: Int) : Predicate<Any?>, ActivityResultCallback<Any?>,
    SynchronizationGuard.CriticalSection<Any?>, OnApplyWindowInsetsListener,
    ExtraCallback {

    /**
     * The predicate result is whatever EmbeddingAdapter.i returns for the placeholder rule and the
     * tested intent.
     */
    override fun test(t: Any?) = EmbeddingAdapter.i(target as SplitPlaceholderRule, t as Intent?)

    /**
     * The synchronization guard calls execute, and the work inside it is just the event store's
     * cleanUp.
     */
    override fun execute() = (target as EventStore).cleanUp();

    override fun onActivityResult(t: Any?) {
        when (type) {
            1 -> {
                val pathList = t as List<String?>?
                val activity = target as WallpaperWallPreviewActivity
                // Work starts only when SettingsStore.hasItems accepts the list. The loading view
                // is made visible before the ListUpdateTask is handed to AsyncTaskRunner.
                if (SettingsStore.hasItems(pathList)) {
                    ArrayUtils.prepare(pathList)
                    activity.binding.loadingView.visibility = View.VISIBLE
                    AsyncTaskRunner.execute(ListUpdateTask(0, activity, pathList))
                }
            }
            else -> {
                val uri = t as Uri?
                val activity = target as VideoSelectorActivity
                // A picked URI is wrapped in a one-element list for onVideosPicked; a null result
                // finishes the selector activity instead.
                if (uri != null) {
                    uri.toString()
                    val list = ArrayList<Uri>()
                    list.add(uri)
                    activity.onVideosPicked(list)
                } else {
                    activity.finish()
                }
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The listening view loses all padding and the target gets the stable top inset as top
        // padding, for example a 72 px inset gives padding (0, 72, 0, 0).
        v.setPadding(0, 0, 0, 0)
        val stableInsetTop = insets.stableInsetTop
        (target as LinearLayoutWithDefaultTouchRecepient).setPadding(0, stableInsetTop, 0, 0)
        // Returning the same object leaves the insets unconsumed.
        return insets
    }

    /**
     * Any ripple completion sends action code 2 to the dialog controller, whichever view finished.
     */
    override fun onComplete(view: RippleView) = (target as DialogController).onAction(2)

}
