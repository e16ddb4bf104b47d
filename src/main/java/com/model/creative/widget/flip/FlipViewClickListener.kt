/*
 * Runs one of seven click branches, picked by the integer type, and casts target to the class each
 * branch needs. The branches apply and close a flip widget config sheet, pass on a clock's
 * secondary click, finish two screens, export a trimmed video clip, open the search card manager
 * and apply a previewed theme. The export branch checks the trim range, works out an output size
 * and frame rate, configures a VideoComposer and starts it on an executor. The theme branch
 * ignores repeat taps while its progress view shows, broadcasts the choice, schedules the
 * wallpaper, writes theme settings to preferences and posts a delayed follow-up.
 */
package com.model.creative.widget.flip

import android.content.Intent
import android.graphics.Point
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Environment
import android.preference.PreferenceManager
import android.view.View
import android.view.WindowManager
import binding.PreviewBinding
import bitmap.BitmapHolder
import com.example.search.CardManager
import com.example.search.SearchActivity
import com.welrovan.theme.ThemeUtils
import com.welrovan.theme.store.MobclickThemeReceiver
import com.welrovan.theme.store.ThemePreviewActivity
import com.material.widget.WidgetRunnable
import com.model.creative.draggablegridviewpager.GridRunnable
import com.model.creative.notificationtoolbar.NotificationToolbarMoreActivity
import com.umeng.analytics.MobclickAgent
import com.videoclip.VideoClipActivity
import com.weather.widget.LiuDigtalClock
import com.widgetbox.lib.framewidget.FrameEditActivity
import composer.VideoComposer
import fill.FillMode
import java.util.concurrent.Executors
import media.VideoSize
import prefs.PrefsManager
import purchase.PurchaseStateHelper
import settings.SettingsStore
import tasks.Schedulers
import tasks.TaskScheduler
import ui.UiUtils
import wallpaper.ApplyWallpaperTask

class FlipViewClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val sheet = (target as FlipSheetController).sheet
                // The current config is read from the sheet and applied before the sheet is
                // closed.
                FlipWidgetConfigBottomSheet.applyConfig(sheet, FlipWidgetConfigBottomSheet.currentConfig(sheet))
                FlipWidgetConfigBottomSheet.closeSheet(sheet)
            }
            1 -> LiuDigtalClock.handleSecondaryClick(target as LiuDigtalClock, v)
            2 -> (target as NotificationToolbarMoreActivity).hostActivity.finish()
            3 -> {
                val activity = target as VideoClipActivity
                val start = activity.startTime
                val end = activity.endTime
                val duration = activity.duration
                // The clip must lie inside the video and last between 3 and 30 seconds
                if (duration > 0L && end <= duration && start >= 0L && end <= 30000L + start && end >= start + 3000) {
                    activity.getBinding().loadingMask.visibility = View.VISIBLE
                    activity.getBinding().loadingView.visibility = View.VISIBLE
                    val filter = BitmapHolder(8)
                    var x: Int
                    var y: Int
                    // In full screen the output is cropped to the screen's aspect ratio; otherwise
                    // the video's own size is used unchanged.
                    if (activity.isFullScreen) {
                        val defaultDisplay = (activity.getSystemService("window") as WindowManager)
                            .defaultDisplay
                        val point = Point()
                        // getRealSize, on API 19 and later, includes the area under the system
                        // bars; older versions fall back to getSize.
                        if (Build.VERSION.SDK_INT >= 19) {
                            defaultDisplay.getRealSize(point)
                        } else {
                            defaultDisplay.getSize(point)
                        }
                        val videoSize = SettingsStore.getVideoSize(activity, activity.getVideoPath(), activity.videoUri)
                        // Crop the output to the screen's aspect ratio, keeping even dimensions
                        val screenRatio = point.x.toFloat() / point.y
                        x = videoSize.x
                        val width = x.toFloat()
                        y = videoSize.y
                        val height = y.toFloat()
                        val videoRatio = width / height
                        // A screen wider than the video keeps the width and shortens the height; a
                        // narrower screen keeps the height and narrows the width. Example: a
                        // 1080×2400 screen (ratio 0.45) and a 1920×1080 video (ratio 1.78) give x
                        // = (0.45 × 1080).toInt() = 486 and y = 1080. Equal ratios change nothing.
                        if (screenRatio > videoRatio) {
                            y = (width / screenRatio).toInt()
                        } else if (screenRatio < videoRatio) {
                            x = (screenRatio * height).toInt()
                        }
                        // An odd result loses one pixel; for example, 487 becomes 486.
                        if (x % 2 != 0) {
                            x--
                        }
                        if (y % 2 != 0) {
                            y--
                        }
                    } else {
                        val videoSize = SettingsStore.getVideoSize(activity, activity.getVideoPath(), activity.videoUri)
                        x = videoSize.x
                        y = videoSize.y
                    }
                    val path = activity.getVideoPath()
                    val uri = activity.videoUri
                    // This stays 0 if the retriever fails or either value is missing, and the
                    // clamp below turns 0 into 24.
                    var frameRate = 0
                    try {
                        val retriever = MediaMetadataRetriever()
                        try {
                            if (uri != null) {
                                retriever.setDataSource(activity, uri)
                            } else {
                                retriever.setDataSource(path)
                            }
                            // Frames per second from the duration and the frame count
                            frameRate = (1000.0f / (retriever.extractMetadata(9)!!.toLong()
                                    / retriever.extractMetadata(32)!!.toLong())).toInt()
                        } finally {
                            // A failure in release is ignored, so it cannot replace an earlier
                            // exception or discard a computed rate.
                            try {
                                retriever.release()
                            } catch (e: Exception) {
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    activity.getVideoPath()
                    activity.getOutputPath()
                    // The rate is clamped to 24..60 fps: 0 becomes 24, 30 stays 30 and
                    // Int.MAX_VALUE becomes 60.
                    val min = Math.min(60, Math.max(frameRate, 24))
                    val composer = VideoComposer(activity.getVideoPath(), activity.getOutputPath())
                    composer.frameRate = min
                    val contentResolver = activity.contentResolver
                    val sourceUri = activity.videoUri
                    composer.contentResolver = contentResolver
                    composer.context = activity
                    composer.sourceUri = sourceUri
                    composer.filter = filter
                    composer.fillMode = FillMode.PRESERVE_ASPECT_CROP
                    // The output size is the even, possibly cropped size computed above.
                    composer.outputSize = VideoSize(x, y)
                    // The trim range is read again from the activity; these are the same values
                    // the check above accepted.
                    val trimStart = activity.startTime
                    val trimEnd = activity.endTime
                    composer.trimStart = trimStart
                    composer.trimEnd = trimEnd
                    composer.listener = BitmapHolder(activity, 11)
                    // A single-thread executor is created only when the composer has none. Queuing
                    // the export there lets the click return at once, with the loading views still
                    // shown.
                    if (composer.executor == null) {
                        composer.executor = Executors.newSingleThreadExecutor()
                    }
                    composer.executor.execute(WidgetRunnable(composer, 8))
                } else {
                    // When the range check fails, only a toast is shown and nothing is exported.
                    val string = activity.getString(2131953601)
                    UiUtils.showToast(activity, string)
                }
            }
            4 -> (target as FrameEditActivity).finish()
            5 -> {
                val activity = target as SearchActivity
                val intent = Intent(activity, CardManager::class.java)
                intent.putStringArrayListExtra("list", activity.cardList)
                // Request code 1 lets the activity's result handler recognise the card manager's
                // reply. The current card list travels as the "list" extra.
                activity.startActivityForResult(intent, 1)
                MobclickAgent.onEvent(activity.appContext, "search_homepage_cardmanage")
            }
            else -> {
                // Any type other than 0 to 5 reaches this branch.
                val activity = target as ThemePreviewActivity
                // This runs only while applyProgress is hidden. Showing it first turns later taps
                // into no-ops for as long as it stays visible.
                if (activity.getBinding().applyProgress.visibility == View.GONE) {
                    activity.getBinding().applyProgress.visibility = View.VISIBLE
                    ThemeUtils.saveThemePackage(activity, activity.getThemeInfo().mThemePackageName)
                    ThemeUtils.saveThemeName(activity, activity.getThemeInfo().mThemeName)
                    val intent = Intent("action_download_and_apply_theme")
                    intent.putExtra("extra_theme_package_name", activity.getThemeInfo().mThemePackageName)
                    // setPackage limits both broadcasts to receivers inside this app.
                    intent.setPackage(activity.packageName)
                    activity.sendBroadcast(intent)
                    // The second broadcast's action is built from the package name, and it carries
                    // the theme name both as the file name and as the name.
                    val applyIntent = Intent(activity.packageName + ".ACTION_APPLY_THEME")
                    val themeName = activity.getThemeInfo().mThemeName
                    applyIntent.putExtra("EXTRA_THEME_FILE_NAME", themeName)
                    applyIntent.putExtra("EXTRA_THEME_PKG", activity.getThemeInfo().mThemePackageName)
                    applyIntent.putExtra("EXTRA_THEME_NAME", activity.getThemeInfo().mThemeName)
                    applyIntent.setPackage(activity.packageName)
                    activity.sendBroadcast(applyIntent)
                    MobclickThemeReceiver.sendEvent(activity.applicationContext, "theme_click_apply")
                    // trim removes leading and trailing characters at or below a space, so " Ocean
                    // " becomes "Ocean" before the paths are built.
                    val trimmedName = activity.getThemeInfo().mThemeName.trim { it <= ' ' }
                    val wallpaperPath = UiUtils.themeDir + trimmedName + "/wallpaper.jpg"
                    // The wallpaper under themeDir is used when that file exists or when
                    // themeSource is set. Only when the file is missing and themeSource is null is
                    // the copy on external storage tried. Any error there is swallowed, and no
                    // wallpaper task is started.
                    if (!UiUtils.fileExists(wallpaperPath) && activity.themeSource == null) {
                        try {
                            val externalPath = Environment.getExternalStorageDirectory().toString() +
                                    "/.ThemePlay/" + trimmedName + "/wallpaper.jpg"
                            if (UiUtils.fileExists(externalPath)) {
                                TaskScheduler.launch(activity, Schedulers.io, ApplyWallpaperTask(activity, externalPath, null), 2)
                            }
                        } catch (e: Exception) {
                        }
                    } else {
                        TaskScheduler.launch(activity, Schedulers.io, ApplyWallpaperTask(activity, wallpaperPath, null), 2)
                    }
                    // Next, the theme config's content scale, icon match, stroke settings, shape
                    // adaptation and icon shape are written to the app's preferences file.
                    val scale = activity.getThemeConfig().contentSizeScale
                    val prefs = PrefsManager.getInstance(activity)
                    PrefsManager.putFloat(prefs.edit(PrefsManager.getPrefsName(activity)), "theme_content_size_scale", scale)
                    prefs.commit()
                    val iconThemeMatch = activity.getThemeConfig().iconThemeMatch
                    PrefsManager.getInstance(activity).saveInt(iconThemeMatch, PrefsManager.getPrefsName(activity), "icon_theme_match")
                    val strokeColorAutoFit = activity.getThemeConfig().strokeColorAutoFit
                    PreferenceManager.getDefaultSharedPreferences(activity)
                    val autoFitPrefs = PrefsManager.getInstance(activity)
                    autoFitPrefs.putBoolean(PrefsManager.getPrefsName(activity), "shape_stroke_color_auto_fit", strokeColorAutoFit)
                    autoFitPrefs.commit()
                    val strokeColor = activity.getThemeConfig().strokeColor
                    PreferenceManager.getDefaultSharedPreferences(activity)
                    val strokePrefs = PrefsManager.getInstance(activity)
                    strokePrefs.putInt(strokeColor, PrefsManager.getPrefsName(activity), "shape_stroke_color")
                    strokePrefs.commit()
                    PreferenceManager.getDefaultSharedPreferences(activity)
                    val resetPrefs = PrefsManager.getInstance(activity)
                    resetPrefs.putBoolean(PrefsManager.getPrefsName(activity), "shape_stroke_color_auto_fit", strokeColorAutoFit)
                    resetPrefs.commit()
                    // Only the first entry of iconShapeAdapterAll is used, and a null entry counts
                    // as false.
                    val adaptAll = activity.getThemeConfig().iconShapeAdapterAll[0] ?: false
                    PrefsManager.getInstance(activity).saveBoolean(PrefsManager.getPrefsName(activity), "icon_shape_adapter_all_fpp", adaptAll)
                    // The config's iconShape is stored as the key string that toShapeKey returns.
                    val shape = PurchaseStateHelper.toShapeKey(activity.getThemeConfig().iconShape)
                    PrefsManager.getInstance(activity).saveString(PrefsManager.getPrefsName(activity), "theme_icon_shape", shape)
                    val previewBinding: PreviewBinding = activity.getBinding()
                    // GridRunnable is posted on the root layout, so it runs on the UI thread 1200
                    // ms after the settings are written.
                    previewBinding.rootLayout.postDelayed(GridRunnable(activity, 16), 1200L)
                }
            }
        }

    }
}
