/*
 * Runs one of several small UI or background actions as a Runnable, choosing the branch by the
 * integer kind fixed at construction and casting target to the type that branch expects. Each kind
 * must be paired with a matching target, or run throws ClassCastException. Any kind outside 0 to
 * 9, including negative values, falls to the PreviewContext branch. The download branch also reads
 * and trims the static ProgressRegistry listener map.
 */
package app.actions

import android.app.Activity
import android.content.Intent
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.area.WindowAreaSessionCallback
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.timepicker.MaterialTimePicker
import com.ironsource.kc
import com.liveeffectlib.edit.EditActivity
import com.model.creative.launcher.graphics.LauncherPreviewRenderer.PreviewContext
import com.model.creative.launcher.notificationbadge.ShowBadgeListenerService
import com.videoclip.VideoClipActivity
import p7.LoadState
import p7.LoadTask
import v4.DownloadTask
import v4.ProgressListener
import v4.ProgressRegistry
import a.UiUtils
import app.ads.ArrayUtils

class ActionRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The service replays each active notification through its own
                // onNotificationPosted. Any exception while fetching or replaying is dropped, so a
                // failure part way leaves the remaining notifications unreplayed.
                val service = target as ShowBadgeListenerService
                try {
                    val activeNotifications: Array<StatusBarNotification>? = service.activeNotifications
                    ArrayUtils.check(activeNotifications)
                    if (activeNotifications != null) {
                        for (notification in activeNotifications) {
                            service.onNotificationPosted(notification)
                        }
                    }
                } catch (e: Exception) {
                }
            }
            1 -> (target as Toolbar).collapseActionView()
            2 -> WindowAreaControllerImpl.a(target as WindowAreaSessionCallback)
            3 -> BottomAppBar.a(target as View)
            4 -> MaterialTimePicker.a(target as MaterialTimePicker)
            5 -> {
                val activity = target as VideoClipActivity
                // prepareResult runs before videoSpeed is read into the result. setResult must
                // come before finish, or the caller does not receive the speed extra.
                activity.prepareResult()
                val string = activity.getString(2131953593)
                UiUtils.showToast(activity, string)
                val intent = Intent()
                intent.putExtra("video_speed", activity.videoSpeed)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            6 -> {
                val xLauncher = target as Activity
                xLauncher.startActivity(Intent(xLauncher, EditActivity::class.java))
            }
            7 -> {
                val state = target as LoadState
                // The pending flag is cleared before the new task starts. The task is started with
                // an empty argument array.
                state.loadPending = false
                LoadTask(state).execute(*arrayOfNulls<Void>(0))
            }
            8 -> (target as kc).f = true
            9 -> {
                // Report download progress and drop the listener once complete
                val downloadTask = target as DownloadTask
                val downloadResponse = downloadTask.response
                val downloaded = downloadTask.bytesRead
                val contentLength = downloadResponse.body.contentLength()
                val key = downloadResponse.key
                var progressListener: ProgressListener? = null
                // The listener lookup happens only when the key is non-empty and the registry map
                // is non-null and non-empty. Otherwise progress is computed for nobody and
                // skipped.
                if (!TextUtils.isEmpty(key)) {
                    val listeners = ProgressRegistry.listeners
                    if (listeners != null && listeners.size != 0) {
                        progressListener = listeners[key] as ProgressListener?
                    }
                }
                if (progressListener != null) {
                    // Float division keeps fractions. For example, 512 of 2048 bytes gives 0.25 ×
                    // 100, which is 25.
                    val progress = (downloaded * 1.0f / contentLength * 100.0f).toInt()
                    progressListener.onProgress(progress)
                    if (progress >= 100) {
                        if (!TextUtils.isEmpty(key)) {
                            // Removing the key at 100 or more means later runs for the same key
                            // find no listener and report nothing.
                            ProgressRegistry.listeners.remove(key)
                        }
                    }
                }
            }
            else -> (target as PreviewContext).onDestroy()
        }
    }

}
