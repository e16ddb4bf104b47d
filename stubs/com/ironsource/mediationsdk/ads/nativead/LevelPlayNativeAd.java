// Stand-in for the IronSource SDK's native ad: its data, view binder and load listener.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class LevelPlayNativeAd {
    public Listener c;
    public AdapterNativeAdData e;
    public AdapterNativeAdViewBinder f;

    public interface Listener {
        void onAdLoaded(LevelPlayNativeAd ad, AdInfo info);
    }
}
