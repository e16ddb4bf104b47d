/*
 * Runnable that does one of three jobs chosen by mode, with its four payloads cast back to the
 * types that job needs. Mode 0 swaps new items into a list and refreshes a RecyclerView; mode 1
 * asks the main thread for a bitmap of a view, blocks until it arrives, saves it as a PNG and
 * posts a ViewUpdateTask to the preview view; any other mode passes the payloads to
 * IronSourceNativeAdAdapter.a.
 */
package folder.expand

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import app.widget.UiStepRunnable
import androidx.recyclerview.widget.RecyclerView
import bitmap.BitmapHolder
import capture.BitmapFuture
import capture.BitmapLoadRunnable
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import frame.PreviewImageView
import frame.ViewUpdateTask
import org.json.JSONObject
import java.io.OutputStream
import java.util.Date

class TaskRunnable : Runnable {
    private val mode: Int
    private val payloadB: Any?
    private val payloadC: Any?
    private val payloadD: Any?
    private val payloadE: Any?

    constructor(payloadC: Any?, payloadD: Any?, payloadE: Any?, payloadB: Any?, mode: Int) {
        // Arguments arrive as C, D, E, B, then mode; mode 0 expects C and D to be lists, E a
        // RecyclerView and B a View.
        this.mode = mode
        this.payloadB = payloadB
        this.payloadC = payloadC
        this.payloadD = payloadD
        this.payloadE = payloadE
    }

    /**
     * Mode 1 layout: view to capture in B, items in C, preview in D, callback in E, which run()
     * reads back as a Runnable.
     */
    constructor(previewView: PreviewImageView, view: View, callback: UiStepRunnable, items: ArrayList<*>) {
        mode = 1
        payloadB = view
        payloadC = items
        payloadD = previewView
        payloadE = callback
    }

    override fun run() {
        var oos: OutputStream? = null
        when (mode) {
            0 -> {
                val arrayList = payloadC as ArrayList<Any?>
                val arrayList2 = payloadD as ArrayList<Any?>
                arrayList.clear()
                arrayList.addAll(arrayList2)
                val recyclerView = payloadE as RecyclerView
                // The list is replaced even when the RecyclerView is detached; only hiding B and
                // the refresh are skipped.
                if (recyclerView.isAttachedToWindow) {
                    (payloadB as View).visibility = View.GONE
                    recyclerView.adapter?.notifyDataSetChanged()
                }
            }

            1 -> {
                val previewView = payloadD as PreviewImageView
                val view = payloadB as View
                val callback = payloadE as Runnable
                val items = payloadC as ArrayList<*>
                // Must run off the main thread: the load is posted to the main looper and this
                // thread then blocks until the future is done.
                val future = BitmapFuture()
                val holder = BitmapHolder(13)
                Handler(Looper.getMainLooper()).post(BitmapLoadRunnable(view, holder, future))
                val lock = future.lock
                // Records whether the unlock already happened inside the monitor, so the finally
                // block unlocks exactly once on every path.
                var released = false
                // spin until the lock is taken, then wait for the main thread to deliver the bitmap
                while (true) {
                    do {
                        if (lock.owner.compareAndSet(null, lock)) {
                            try {
                                if (!future.done) {
                                    future.waiting = true
                                    synchronized(future) {
                                        // Unlocking only while holding the future's monitor means
                                        // a notifier that synchronizes on the future cannot notify
                                        // between this unlock and the wait.
                                        future.lock.unlock()
                                        released = true
                                        // A spurious wake-up or an interrupt waits again until
                                        // the bitmap has arrived.
                                        while (!future.done) {
                                            try {
                                                (future as java.lang.Object).wait()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                }
                            } finally {
                                if (!released) {
                                    future.lock.unlock()
                                }
                            }
                            val mBitmap = holder.value as Bitmap
                            mBitmap.width
                            mBitmap.height
                            var imageName: String
                            val context = previewView.appContext
                            imageName = Date().time.toString() + ".png"
                            try {
                                // Written to the app's files directory under a millisecond
                                // timestamp plus .png.
                                val openFileOutput = context.openFileOutput(imageName, 4)
                                // Kept in oos so the finally block can still close the stream when
                                // compress throws; errors while closing are ignored.
                                oos = openFileOutput
                                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, openFileOutput)
                                openFileOutput.flush()
                                openFileOutput.close()
                            } catch (e: Exception) {
                                // The preview is then not given the name of a file that failed to
                                // write.
                                imageName = ""
                                e.printStackTrace()
                            } finally {
                                try {
                                    oos?.flush()
                                    oos?.close()
                                } catch (ee: Exception) {
                                }
                            }
                            previewView.imageName = imageName
                            previewView.frameItem.getFrame_item_source()
                            // imageName is set on this worker thread; the follow-up step runs on
                            // the preview view's thread through post.
                            previewView.post(
                                ViewUpdateTask(
                                    0,
                                    callback,
                                    items
                                )
                            )
                            // Leaves after one pass; the surrounding loops only retry taking the
                            // lock.
                            return
                        }
                    } while (lock.owner.get() == null)
                }
            }

            else -> {
                val listener = payloadE as NativeAdSmashListener
                val argument = payloadB as String
                IronSourceNativeAdAdapter.a(
                    payloadC as IronSourceNativeAdAdapter,
                    payloadD as JSONObject,
                    listener,
                    argument
                )
            }
        }
    }
}
