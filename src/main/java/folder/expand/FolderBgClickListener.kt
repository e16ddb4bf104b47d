/*
 * Click handler for one folder background choice: saves the choice as JSON in preferences, applies
 * it to the folder's expanded layout, clears any separate background colour for that folder, then
 * closes the picker dialog.
 */
package folder.expand

import android.app.Dialog
import android.content.Context
import android.view.View
import com.cool.launcher.folder.FolderExpandBgBean
import com.google.gson.Gson
import com.model.creative.launcher.FolderIcon
import com.model.creative.launcher.setting.data.SettingData
import prefs.PrefsManager

class FolderBgClickListener(
    private val context: Context,
    private val folderIcon: FolderIcon,
    private val bean: FolderExpandBgBean,
    private val dialog: Dialog
) :
    View.OnClickListener {
    override fun onClick(v: View) {

        val info = folderIcon.mInfo
        val toJson = Gson().toJson(bean)
        // Stored per folder, e.g. a folder with id 7 uses the key folder_bg_7.
        PrefsManager.getInstance(context)
            .putString("folder_expand_pref", "folder_bg_" + info.id, toJson)
        // The folder must already have an expand layout when this is clicked, or the !! throws.
        folderIcon.getExpandLayout()!!.setFolderBg(bean)
        //文件夹的背景颜色取消
        SettingData.removeFolderExpandBgColor(context, folderIcon.mInfo.id.toInt())
        dialog.dismiss()
    }
}
