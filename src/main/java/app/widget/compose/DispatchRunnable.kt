/*
 * Runs one of three deferred jobs, chosen by kind, with its inputs held in four untyped slots.
 * Kind 0 copies a fresh list of clock style beans into the shown list and, if the recycler view is
 * attached, hides a loading view and refreshes the adapter. Kind 1 writes a download response body
 * to a file. Any other kind sets e and f on a native ad from the second and third slots, then
 * calls onAdLoaded with the fourth.
 */
package app.widget.compose

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.lib.request.Request
import com.lib.request.util.DownloadParser
import com.model.creative.launcher.widget.ClockFreeStyleBean
import app.core2.ResponseBodySource
import retrofit2.Response
import java.io.File

class DispatchRunnable : Runnable {
    private var kind: Int = 0
    private var first: Any? = null
    private var second: Any? = null
    private var third: Any? = null
    private var fourth: Any? = null

    /**
     * This constructor always sets kind 1, and its slot order differs from its parameter order:
     * list goes in the first slot and destFile in the second.
     */
    constructor(destFile: File, response: Response<*>, list: ArrayList<*>, callBack: Request.DownloadCallback) {
        kind = 1
        first = list
        second = destFile
        third = response
        fourth = callBack
    }

    /**
     * The caller must pass slot values that match the casts in run for the given kind, or run
     * throws ClassCastException.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    override fun run() {
        when (kind) {
            0 -> {
                val destList = first as ArrayList<ClockFreeStyleBean>
                val sourceList = second as ArrayList<ClockFreeStyleBean>
                // Clearing and then adding replaces the contents in place, so anyone holding this
                // same list object sees the new beans.
                destList.clear()
                destList.addAll(sourceList)
                val recyclerView = third as RecyclerView
                // When the view is detached, the list is still replaced but the loading view and
                // adapter are left as they are.
                if (recyclerView.isAttachedToWindow) {
                    val loadingView = fourth as View
                    loadingView.visibility = View.GONE
                    val adapter = recyclerView.adapter
                    adapter?.notifyDataSetChanged()
                }
            }
            1 -> {
                val list = first as ArrayList<Request.DownloadCallback>
                val destFile = second as File
                val response = third as Response<ResponseBodySource>
                val callBack = fourth as Request.DownloadCallback
                // Any exception from the write is caught: the partial file is removed and the
                // callback told of the failure, so run never throws here.
                runCatching {
                    DownloadParser.writeToFile(destFile, response.body(), list)
                }.onFailure {
                    destFile.delete()
                    callBack.onDone(null)
                }
            }
            else -> {
                val adapterNativeAdObject = first as LevelPlayNativeAd
                adapterNativeAdObject.e = second as AdapterNativeAdData
                adapterNativeAdObject.f = third as AdapterNativeAdViewBinder
                adapterNativeAdObject.c?.onAdLoaded(adapterNativeAdObject, fourth as AdInfo?)
            }
        }
    }
}
