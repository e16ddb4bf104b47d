/*
 * On click, applies the bean's compose widget style, downloading its file first when needed. A
 * bean with an empty download_url is saved with composeWidgetContainerBackground as its type. A
 * bean whose cached file exists and is non-empty is saved with the widget view's widgetId.
 * Otherwise the click shows a toast and the progress view, starts the download with a callback,
 * and returns without saving anything.
 */
package app.widget.compose

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.lib.request.PrefUtils
import com.lib.request.Request
import com.model.creative.launcher.widget.ClockFreeStyleBean
import com.model.creative.launcher.widget.ComposeWidgetAdapter
import com.model.creative.launcher.widget.ComposeWidgetBottomDialogFragment
import com.model.creative.launcher.widget.ComposeWidgetDownloadCallback
import config.SettingsStore

class WidgetItemClickListener(private val bean: ClockFreeStyleBean, private val viewHolder: ComposeWidgetBottomDialogFragment, private val composeWidgetContainerBackground: Int, private val adapter: ComposeWidgetAdapter, private val recyclerView: RecyclerView, private val progressView: View) : View.OnClickListener {
    override fun onClick(view: View) {
        val name = bean.name
        val context: Context
        val type: Int
        if (bean.download_url.isEmpty()) {
            context = viewHolder.requireContext()
            type = composeWidgetContainerBackground
        } else {
            val holder = recyclerView
            val context2 = holder.context
            val file = PrefUtils.getCacheFile(context2, bean.name)
            // A zero-length file counts as missing, so an earlier empty download is fetched again.
            if (!file.exists() || file.length() == 0L) {
                Toast.makeText(holder.context, "Loading", Toast.LENGTH_SHORT).show()
                val _progressView = progressView
                _progressView.visibility = View.VISIBLE
                val _context = holder.context
                val callback = ComposeWidgetDownloadCallback(_progressView, adapter, viewHolder, name)
                Request.download(_context, bean.download_url, file, callback)
                return
            }
            context = viewHolder.requireContext()
            type = viewHolder.composeWidgetView.widgetId
        }
        // Saves the type and name first, then updates the widget view and redraws every adapter
        // row.
        SettingsStore.saveComposeWidgetType(context, type, name)
        viewHolder.composeWidgetView.updateType(name)
        adapter.notifyDataSetChanged()
    }
}
