/*
 * Bundles several listener interfaces over one untyped target, and each callback casts that target
 * to its own expected type. Only onApplyWindowInsets reads the type code: 2 pads a plain view by
 * the stable top inset, and any other value moves a frame editor's top bar below the display
 * cutout. The remaining callbacks hand off to static helpers or load a picked photo.
 */
package androidx.window.embedding

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.DisplayCutoutCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.window.extensions.core.util.function.Predicate
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.weather.widget.LiuDigtalClock
import com.widgetbox.lib.framewidget.FrameEditActivity
import com.widgetbox.lib.framewidget.NewCropPhotoActivity
import app.dispatch.StringCallback

/**
 * Adapter for several listener interfaces; [type] selects the window-insets handling.
 */
class ListenerAdapter(val target: Any?, val type: Int) : Predicate<Any?>,
    SynchronizationGuard.CriticalSection<Any?>, OnApplyWindowInsetsListener,
    StringCallback, ActivityResultCallback<Any?> {

    /**
     * The numeric resource id and the received string, which may be null, are passed together to
     * onWeatherResult.
     */
    override fun back(s: String?) = LiuDigtalClock.onWeatherResult(target as LiuDigtalClock, 2131233615, s)

    /**
     * Matching is left to EmbeddingAdapter.c, applied to the activity rule and the tested intent.
     */
    override fun test(t: Any?) = EmbeddingAdapter.c(target as ActivityRule, t as Intent?)

    /**
     * The synchronization guard calls execute, and the only work is WorkInitializer.a on the
     * target.
     */
    override fun execute() = WorkInitializer.a(target as WorkInitializer)

    override fun onActivityResult(t: Any?) {
        val uri = t as Uri?
        val activity = target as NewCropPhotoActivity
        // A null URI leaves the activity unchanged. Otherwise the photo is loaded as a one-element
        // list, and the crop view is redrawn through postInvalidate, which may be called from any
        // thread.
        if (uri != null) {
            val list = ArrayList<Uri>()
            list.add(uri)
            activity.loadPhotos(list)
            activity.cropView.postInvalidate()
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (type) {
            2 -> {
                // The listener view's padding is cleared and the inset moves to the target's top
                // padding, for example a stable top of 48 px gives padding (0, 48, 0, 0).
                v.setPadding(0, 0, 0, 0)
                val stableInsetTop = insets.stableInsetTop
                (target as View).setPadding(0, stableInsetTop, 0, 0)
                insets
            }
            else -> {
                // Moves the top bar below the display cutout.
                val activity = target as FrameEditActivity
                val displayCutout: DisplayCutoutCompat? = insets.displayCutout
                // Without a cutout the top bar keeps its margin; with one, a safe inset of 96 px
                // sets the top margin to 96.
                if (displayCutout != null) {
                    val safeInsetTop = displayCutout.safeInsetTop
                    val topBar: View = activity.requireBinding().topBar
                    val layoutParams = topBar.layoutParams
                    // Layout params of other classes carry no margin, so they are reassigned
                    // unchanged.
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.topMargin = safeInsetTop
                    }
                    // Reassigning the params makes the view request a new layout, so the changed
                    // margin takes effect.
                    topBar.layoutParams = layoutParams
                }
                insets
            }
        }
    }
}
