// Stand-in for the IronSource mediation SDK's static API: nothing is loaded, so no interstitial is ever ready.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public class IronSource {
    public enum AD_UNIT { INTERSTITIAL }

    static LevelPlayInterstitialListener listener;

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener l) {
        listener = l;
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    /**
     * No placement is ever capped here, whereas the SDK reports capping from its configured
     * limits.
     */
    public static boolean isInterstitialPlacementCapped(String placement) {
        return false;
    }

    public static void loadInterstitial() {
        if (listener != null) listener.onAdLoadFailed(new IronSourceError(509, "No ads to show"));
    }

    public static void showInterstitial() {
        showInterstitial(null);
    }

    public static void showInterstitial(String placement) {
        if (listener != null) listener.onAdShowFailed(new IronSourceError(509, "No ads to show"), null);
    }
}
