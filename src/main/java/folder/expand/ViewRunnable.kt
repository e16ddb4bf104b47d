/*
 * Runnable with two jobs picked by constructor. Mode 0 copies one list's contents into another,
 * hides a view and refreshes a RecyclerView; mode 1 hides a view, saves the chosen type for the
 * fragment's compose widget, updates that widget and refreshes the adapter.
 */
package folder.expand

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.model.creative.launcher.widget.ComposeWidgetBottomDialogFragment
import com.model.creative.launcher.widget.`ComposeWidgetBottomDialogFragment$onCreateView$2`
import compose.ComposeCache
import settings.SettingsStore
import java.io.Serializable

class ViewRunnable : Runnable {
    private val mode: Int
    private val view: View
    private val first: Any?
    private val second: Serializable?
    private val third: Any?

    constructor(view: View, adapter: `ComposeWidgetBottomDialogFragment$onCreateView$2`, fragment: ComposeWidgetBottomDialogFragment, type: String) {
        mode = 1
        this.view = view
        this.first = fragment
        this.second = type
        this.third = adapter
    }

    constructor(list: ArrayList<*>, list1: ArrayList<*>, view: View, recyclerView: RecyclerView) {
        mode = 0
        this.view = view
        this.first = list
        this.second = list1
        this.third = recyclerView
    }

    override fun run() {
        when (mode) {
            0 -> {
                // Unlike TaskRunnable mode 0, the view is hidden and the adapter refreshed even
                // when the RecyclerView is detached.
                val list = first as ArrayList<Any?>
                val list1 = second as ArrayList<Any?>
                // Clearing first makes list an exact copy of list1; if both are the same object,
                // the result is empty.
                list.clear()
                list.addAll(list1)
                view.visibility = View.GONE
                (third as RecyclerView).adapter?.notifyDataSetChanged()
            }
            else -> {
                val fragment = first as ComposeWidgetBottomDialogFragment
                val type = second as String
                val adapter = third as `ComposeWidgetBottomDialogFragment$onCreateView$2`
                view.visibility = View.GONE
                ComposeCache.items
                val context = fragment.requireContext()
                // The type is saved under the widget's id before the widget view switches to it.
                SettingsStore.setComposeWidgetType(context, fragment.composeWidgetView.widgetId, type)
                fragment.composeWidgetView.updateType(type)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
