package app.theme.feed

import android.app.Activity
import android.view.View
import bean.ThemeInfo
import com.model.creative.launcher.LauncherApplication
import com.model.creative.launcher.folder.FolderSuperConfigActivity
import store.PrimeRateHost
import util.DialogUtils

/**
 * kind decides how first and second are cast: 0 takes a WallpaperListFragment and ThemeInfo, 1
 * takes IconFrameFragment and IconFrameFragment.Item, and any other value takes a CfgItem and the activity. Mismatched arguments
 * throw ClassCastException on click.
 */
class ClickDispatcher(private val kind: Int, private val first: Any, private val second: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val wallpaperDetailFragment = first as WallpaperListFragment
                val bean = second as ThemeInfo
                val applicationContext = wallpaperDetailFragment.context!!.applicationContext
                // If the prime rate dialog is shown, the detail screen is not opened for this
                // click.
                if (applicationContext is PrimeRateHost && wallpaperDetailFragment.context is Activity && (applicationContext as LauncherApplication).showPrimeRateDialog(wallpaperDetailFragment.context as Activity?)) {
                    return
                }
                DialogUtils.startWallpaperDetail(wallpaperDetailFragment.context!!, bean)
            }
            1 -> {
                val iconFrameFragment = first as IconFrameFragment
                val item = second as IconFrameFragment.Item
                // Clicks do nothing while listener is null.
                if (iconFrameFragment.listener != null) {
                    iconFrameFragment.listener!!.onItemClick(item)
                }
            }
            else -> {
                val cfgItem = first as FolderSuperConfigActivity.CfgItem
                val folderSuperConfigActivity = second as FolderSuperConfigActivity
                // cfgItem must be a GridItem, or this cast throws.
                val gridItem = cfgItem as FolderSuperConfigActivity.GridItem
                folderSuperConfigActivity.folderSuperLayout.updateGridLayout(gridItem.spanX, gridItem.spanY)
            }
        }
    }
}
