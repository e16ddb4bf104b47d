package app.handler

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.model.creative.widget.flip.FlipUtil
import com.videoclip.VideoClipActivity
import java.lang.ref.WeakReference
import pl.droidsonroids.gif.d

/**
 * Serves either an activity (messages are forwarded to it) or a GIF drawable
 * held weakly (messages invalidate it or go to its listeners).
 */
class MediaMessageHandler : Handler {
    /**
     * The no-argument Handler constructor uses the calling thread's looper, so this must be
     * created on a thread that has one.
     */
    constructor(activity: VideoClipActivity) {
        this.activity = activity
        this.mGifInfoHandle = null
    }

    /**
     * Bound to the main looper so invalidateSelf runs on the UI thread.
     */
    constructor(drawable: d) : super(Looper.getMainLooper()) {
        this.activity = null
        this.mGifInfoHandle = WeakReference(drawable)
    }

    private val activity: VideoClipActivity?
    private val mGifInfoHandle: WeakReference<d>?

    override fun handleMessage(message: Message) {
        if (activity != null) {
            super.handleMessage(message)
            activity.onHandlerMessage()
            return
        }
        // Once the drawable has been collected, messages are dropped.
        val drawable = mGifInfoHandle?.get()
        if (drawable != null) {
            if (message.what == -1) {
                drawable.invalidateSelf()
            } else {
                for (listener in drawable.h) {
                    FlipUtil.castElement(listener)
                    listener.onAnimationCompleted(message.what)
                }
            }
        }
    }
}
