/*
 * Delivers messages either to a video clip activity or to a weakly held GIF drawable, depending on
 * which constructor built it; exactly one of the two fields is set.
 */
package app.handler

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.videoclip.VideoClipActivity
import java.lang.ref.WeakReference
import pl.droidsonroids.gif.GifDrawable

/**
 * Serves either an activity (messages are forwarded to it) or a GIF drawable
 * held weakly (messages invalidate it or go to its listeners).
 */
class MediaMessageHandler : Handler {
    /**
     * Binds to the calling thread's looper through Handler's no-argument constructor.
     */
    constructor(activity: VideoClipActivity) {
        this.activity = activity
        this.drawableReference = null
    }

    constructor(drawable: GifDrawable) : super(Looper.getMainLooper()) {
        this.activity = null
        this.drawableReference = WeakReference(drawable)
    }

    private val activity: VideoClipActivity?
    private val drawableReference: WeakReference<GifDrawable>?

    override fun handleMessage(message: Message) {
        if (activity != null) {
            super.handleMessage(message)
            activity.onHandlerMessage()
            return
        }
        // Null once the drawable has been garbage collected, and the message is then dropped.
        val drawable = drawableReference?.get()
        if (drawable != null) {
            // A what of -1 asks for a redraw; any other value goes to each listener as the
            // argument of onAnimationCompleted.
            if (message.what == -1) {
                drawable.invalidateSelf()
            } else {
                for (listener in drawable.animationListeners) {
                    listener.onAnimationCompleted(message.what)
                }
            }
        }
    }
}
