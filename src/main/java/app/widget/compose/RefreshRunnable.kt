/*
 * Reloads the shared bean list from the compose widget internal beans. Only while the recycler
 * view is attached, it then hides the view passed as adapter and refreshes the recycler's adapter.
 */
package app.widget.compose

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.model.creative.launcher.widget.ClockFreeStyleBean
import com.model.creative.launcher.widget.ComposeWidgetReqUtil

class RefreshRunnable(private val list: ArrayList<ClockFreeStyleBean>, private val recyclerView: RecyclerView, private val adapter: View) : Runnable {

    override fun run() {
        // The list is refilled in place, so this same list object gets the new beans.
        list.clear()
        list.addAll(ComposeWidgetReqUtil.getComposeInternalBeans())
        val recyclerView = recyclerView
        if (recyclerView.isAttachedToWindow) {
            adapter.visibility = View.GONE
            val composeWidgetAdapter = recyclerView.adapter
            composeWidgetAdapter?.notifyDataSetChanged()
        }
    }
}
