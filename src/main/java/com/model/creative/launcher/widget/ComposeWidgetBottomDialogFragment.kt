/*
 * Shows a bottom sheet with a two-column grid of compose widget styles loaded from a remote
 * config. The adapter, a runnable posted at startup and the load callback all share one list. The
 * callback replaces the list's contents on the UI thread, records each style in
 * ComposeCache.listed and refreshes the grid. The loading view stays up until the load succeeds or
 * fails. Each cell marks the style that matches composeWidgetView's current type and hands its
 * clicks to WidgetItemClickListener.
 */
package com.model.creative.launcher.widget

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lib.request.Request
import com.model.creative.launcher.R
import com.model.creative.launcher.databinding.WidgetThemesItemLayoutBinding
import com.google.gson.reflect.TypeToken
import app.widget.compose.WidgetItemClickListener
import java.lang.reflect.Type

public class ComposeWidgetBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * This must be assigned before any item binds. Every bind reads its widgetId and widgetType,
     * and reading an unset lateinit throws.
     */
    lateinit var  composeWidgetView: ComposeWidgetView

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: View = inflater.inflate(
            R.layout.widget_compose_theme_list,
            container,
            false
        )
        val recycleview: RecyclerView =
            binding.findViewById<RecyclerView>(R.id.cw_recycleview)
        val loading: View =
            binding.findViewById(R.id.cw_loading)
        loading.setVisibility(View.VISIBLE)
        recycleview.setLayoutManager(GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false))
        val list: ArrayList<ClockFreeStyleBean> = ArrayList<ClockFreeStyleBean>()
        // With zero delay the runnable still runs on the UI thread only after onCreateView
        // returns. It gets the same list the adapter reads.
        binding.postDelayed(app.widget.UiStepRunnable(4, recycleview, list), 0)
        recycleview.setAdapter(object : RecyclerView.Adapter<Holder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
                val inflater: LayoutInflater = LayoutInflater.from(getContext())
                // The item is inflated with a null parent, so its root keeps no layout params from
                // XML; onBindViewHolder sets them instead.
                val binding: WidgetThemesItemLayoutBinding = WidgetThemesItemLayoutBinding.inflate(
                    inflater,
                    null, false
                )
                return Holder(binding)
            }

            public override fun onBindViewHolder(
                holder: Holder,
                position: Int
            ) {
                // Each cell is 150 dp square, converted with the system density. For example,
                // density 2.75 gives (150 × 2.75).toInt() = 412 px.
                val wd: Int = (150f * Resources.getSystem()
                    .getDisplayMetrics().density).toInt()
                val hd: Int = (150f * Resources.getSystem()
                    .getDisplayMetrics().density).toInt()
                val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(wd, hd)
                holder.itemBinding.getRoot().setLayoutParams(layoutParams)
                val bean: ClockFreeStyleBean = list.get(position)
                // A style with an empty name shows the wt_none drawable and loads nothing.
                if (bean.name.length == 0) {
                    holder.itemBinding.iv.setImageResource(R.drawable.wt_none)
                } else {
                    // With no URL but a preview name, the image is decoded from assets at
                    // love/<name>/<preview_name>. In every other case, including when both are
                    // empty, Request.loadImage gets the name and URL. A failed asset read is
                    // swallowed and leaves the image view as it was.
                    if (bean.preivewUrl.length == 0 && bean.preview_name.length > 0) {
                        try {
                            val bitmap = context!!.assets
                                .open(
                                    "love/" + bean.name + "/"
                                            + bean.preview_name.toString()
                                )
                                .use { BitmapFactory.decodeStream(it) }
                            val d: Drawable = BitmapDrawable(bitmap)
                            holder.itemBinding.iv.setImageDrawable(d)
                        } catch (ignored: Exception) {
                        }
                    } else {
                        Request.loadImage(
                            requireContext(), holder.itemBinding.iv, bean.preview_name,
                            bean.preivewUrl, 0
                        )
                    }
                }
                val widgetId: Int =
                    composeWidgetView.widgetId
                // The marker is set in both cases because holders are reused; otherwise a stale
                // marker would stay on a different style.
                if (bean.name == composeWidgetView.widgetType) {
                    holder.itemBinding.selected.setVisibility(View.VISIBLE)
                } else {
                    holder.itemBinding.selected.setVisibility(View.GONE)
                }
                holder.itemBinding.iv.setOnClickListener(
                    WidgetItemClickListener(
                        bean,
                        this@ComposeWidgetBottomDialogFragment,
                        widgetId,
                        this,
                        recycleview, loading
                    )
                )
            }

            public override fun getItemCount(): Int {
                return list.size
            }
        })
        val context = requireContext()
        val callback = object : Callback<StyleConfigBean?> {

            public override fun onSuccess(result: StyleConfigBean?) {
                // Results are applied through post, so the list changes only on the UI thread,
                // where the adapter also reads it.
                binding.post {
                    // Clearing first means a null result still empties the grid. If two styles
                    // share a name, the later one replaces the earlier one in the cache.
                    list.clear()
                    if (result != null) {
                        list.addAll(result.freestyle)
                        for (bean in result.freestyle) compose.ComposeCache.listed[bean.name] = bean
                    }
                    recycleview.adapter?.notifyDataSetChanged()
                    loading.visibility = View.GONE
                }
            }

            // On failure only the loading view is hidden, and the list keeps whatever it held.
            public override fun onFailure(e: Exception?) {
                binding.post {
                    loading.visibility = View.GONE
                }
            }
        }
        // TypeToken captures StyleConfigBean as a reflective Type, so the loader can deserialize
        // the response into it.
        val type: Type = object : TypeToken<StyleConfigBean>() {}.type
        Request.loadConfig(
            context, "https://res.example/clowwck/", "compose_widget_cfgww", "cmn-freestyle333",
            callback, type
        )
        return binding
    }


    /**
     * The holder keeps the item binding, so binds can reach iv and the selected marker directly.
     */
    private class Holder(var itemBinding: WidgetThemesItemLayoutBinding) : RecyclerView.ViewHolder(itemBinding.getRoot())


}
