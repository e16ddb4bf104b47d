// Stand-in for the IronSource SDK's native-ad adapter: nothing is fetched, every load fails.
package com.ironsource.adapters.ironsource.nativeAd;

import android.os.Handler;
import android.os.Looper;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import folder.expand.TaskRunnable;
import org.json.JSONObject;

public class IronSourceNativeAdAdapter {
    public void loadNativeAd(JSONObject config, NativeAdSmashListener listener, String placement) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, config, listener, placement, 2));
    }

    public static void a(IronSourceNativeAdAdapter adapter, JSONObject config, NativeAdSmashListener listener, String placement) {
        // Config and placement go unused here, while the SDK's own adapter requests a real ad.
        listener.onNativeAdLoadFailed(new IronSourceError(509, "No ads to show"));
    }
}
