/*
 * RecyclerView adapter that shows one preview image per folder background bean inside a picker
 * dialog. Each bound cell is sized and given a preview to match the folder's expand style, and its
 * click is wired to FolderBgClickListener, which stores and applies that bean and closes the
 * dialog.
 */
package folder.expand

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.cool.launcher.folder.FolderExpandBgBean
import com.lib.request.Request
import com.model.creative.launcher.Folder.FolderShapeHolder
import com.model.creative.launcher.FolderIcon
import com.model.creative.launcher.Launcher

class FolderExpandAdapter(
    launcher: Launcher,
    private val folderIcon: FolderIcon,
    private val beans: ArrayList<*>,
    private val dialog: AlertDialog
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context: Context

    init {
        context = launcher
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val imageView = ImageView(context)
        return FolderShapeHolder(imageView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates FolderShapeHolder cells, so this cast holds for the
        // holders it made.
        holder as FolderShapeHolder
        val folderExpandLayout = folderIcon.getExpandLayout()
        val iv = holder.iv
        // Style 0 gets a 120x120 dp square, and any other style or a missing expand layout gets
        // 120x60 dp; at a system density of 2.0 that is 240x240 or 240x120 pixels.
        if (folderExpandLayout != null && folderExpandLayout.expandStyle == 0) {
            val layoutParams = ViewGroup.LayoutParams(
                (120 * Resources.getSystem().displayMetrics.density).toInt(),
                (120 * Resources.getSystem().displayMetrics.density).toInt()
            )
            iv.layoutParams = layoutParams
        } else {
            val layoutParams = ViewGroup.LayoutParams(
                (120 * Resources.getSystem().displayMetrics.density).toInt(),
                (60 * Resources.getSystem().displayMetrics.density).toInt()
            )
            iv.layoutParams = layoutParams
        }
        // Every element of beans must be a FolderExpandBgBean or this cast throws.
        val bean = beans[position] as FolderExpandBgBean
        var preview: String?

        preview = if (folderExpandLayout != null && folderExpandLayout.expandStyle == 0) {
            bean.preview2
        } else {
            bean.preview1
        }
        var url = bean.previewUrl
        Request.loadImage(context, iv, preview, url, 0)

        iv.setOnClickListener(FolderBgClickListener(context, folderIcon, bean, dialog))
    }


}
