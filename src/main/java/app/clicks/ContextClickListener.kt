package app.clicks

import android.content.Context
import android.view.View
import com.welrovan.theme.store.KKStoreTabHostActivity
import com.model.creative.launcher.Utilities

/**
 * Click listener that opens the battery settings or the theme store, chosen by [type].
 */
class ContextClickListener(val context: Context, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Only 0 opens the battery screen. Every other type, negatives included, opens the store.
        when (type) {
            0 -> Utilities.startBatterySys(context)
            else -> KKStoreTabHostActivity.launch("THEME", context, false, 0)
        }
    }
}
