// Stand-in for the AppLovin MAX SDK (not available here): only the members the app calls.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/** A load reports on the main looper; showAd reports displayed, then hidden. */
public final class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd loadedAd;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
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

    public void showAd() {
        MaxAd ad = loadedAd;
        loadedAd = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad == null) {
                listener.onAdDisplayFailed(null, new MaxError() {
                });
                return;
            }
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        });
    }
}
