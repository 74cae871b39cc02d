// Stand-in for the AppLovin MAX SDK (not available here): only the members the app calls.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/** loadAd reports on the main looper: a template view with placeholder assets, or no fill. */
public final class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AppLovinSdk.noFill) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError() {
                });
            } else {
                listener.onNativeAdLoaded(new MaxNativeAdView("medium_template_1", context), new MaxAd() {
                });
            }
        });
    }

    /**
     * Does nothing here, unlike MAX, which releases the given native ad.
     */
    public void destroy(MaxAd ad) {
    }
}
