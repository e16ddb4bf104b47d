/*
 * Receives interstitial, offerwall and rewarded-video callbacks from the IronSource SDK through
 * one shared listener object handed out by getInstance. Most callbacks do nothing. Load failures,
 * offerwall credit and show errors, and rewarded placements are passed on to AdEvents.report.
 * Closing an interstitial starts a new load when none is ready. The static showInterstitial is a
 * separate entry point, gated by interstitialEnabled and by the SDK's readiness and capping
 * checks.
 */
package app.ads;

import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

public final class IronSourceAdListener
        implements LevelPlayInterstitialListener, OfferwallListener, LevelPlayRewardedVideoListener {
    /**
     * Shared listener, created on the first getInstance call and returned unchanged after that.
     */
    public static IronSourceAdListener instance;
    /**
     * Gate for showInterstitial: while false, that method returns without calling the SDK at all.
     */
    public static boolean interstitialEnabled;

    public static IronSourceAdListener getInstance() {
        if (instance == null) {
            instance = new IronSourceAdListener();
        }
        return instance;
    }

    public static void showInterstitial() {
        if (interstitialEnabled) {
            IronSource.isInterstitialPlacementCapped(null);
            // Shows only when the SDK reports a loaded interstitial and the default (null)
            // placement is not capped.
            if (IronSource.isInterstitialReady() && !IronSource.isInterstitialPlacementCapped(null)) {
                // TextUtils.isEmpty(null) is true, so the no-argument showInterstitial call is the
                // branch taken.
                if (TextUtils.isEmpty(null)) {
                    IronSource.showInterstitial();
                } else {
                    IronSource.showInterstitial((String) null);
                }
            }
        }
    }

    @Override
    public final void onAdAvailable(AdInfo adInfo) {
    }

    @Override
    public final void onAdClicked(AdInfo adInfo) {
    }

    @Override
    public final void onAdClicked(Placement placement, AdInfo adInfo) {
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
        // Reload an interstitial once the shown one has been closed
        if (adInfo != null && TextUtils.equals(adInfo.getAdUnit(), IronSource.AD_UNIT.INTERSTITIAL.name())) {
            // Loads only when no interstitial is already ready, so repeated close callbacks do not
            // start overlapping loads.
            if (!IronSource.isInterstitialReady()) {
                IronSource.loadInterstitial();
            }
        }
    }

    @Override
    public final void onAdLoadFailed(IronSourceError error) {
        // Interstitial load errors go to the shared event reporter rather than being handled here.
        AdEvents.report(error);
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public final void onAdReady(AdInfo adInfo) {
    }

    @Override
    public final void onAdRewarded(Placement placement, AdInfo adInfo) {
        // The rewarded placement is reported as is; granting the reward is left to AdEvents.
        AdEvents.report(placement);
    }

    @Override
    public final void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
    }

    @Override
    public final void onAdShowSucceeded(AdInfo adInfo) {
    }

    @Override
    public final void onAdUnavailable() {
    }

    @Override
    public final void onGetOfferwallCreditsFailed(IronSourceError error) {
        AdEvents.report(error);
    }

    @Override
    public final boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
        return false;
    }

    @Override
    public final void onOfferwallAvailable(boolean available) {
    }

    @Override
    public final void onOfferwallClosed() {
    }

    @Override
    public final void onOfferwallOpened() {
    }

    @Override
    public final void onOfferwallShowFailed(IronSourceError error) {
        AdEvents.report(error);
    }
}
