// Stand-in for the AppLovin MAX SDK (not available here): not an SDK class, the code MaxInterstitialAd
// and MaxRewardedAd share.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

import java.util.function.Consumer;

/** A load reports on the main looper; showAd reports displayed, then whileShown (if any), then hidden. */
final class StandInFullscreenAd<L extends MaxAdListener> {
    private final String adUnitId;
    L listener;
    private MaxAd loadedAd;

    StandInFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AppLovinSdk.noFill) {
                loadedAd = null;
                listener.onAdLoadFailed(adUnitId, new MaxError() {
                });
            } else {
                loadedAd = new MaxAd() {
                };
                listener.onAdLoaded(loadedAd);
            }
        });
    }

    void showAd(Consumer<MaxAd> whileShown) {
        MaxAd ad = loadedAd;
        loadedAd = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad == null) {
                listener.onAdDisplayFailed(null, new MaxError() {
                });
                return;
            }
            // onAdHidden follows onAdDisplayed in the same posted task here, unlike the MAX SDK,
            // where onAdHidden comes only once the user closes the ad.
            listener.onAdDisplayed(ad);
            if (whileShown != null) {
                whileShown.accept(ad);
            }
            listener.onAdHidden(ad);
        });
    }
}
