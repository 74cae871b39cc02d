// Stand-in for the AppLovin MAX SDK (not available here): only the members the app calls.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

/** A load reports on the main looper; showAd reports displayed, then hidden. */
public final class MaxInterstitialAd {
    private final StandInFullscreenAd<MaxAdListener> standIn;

    /**
     * The activity is ignored; the SDK shows the ad in it.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.standIn = new StandInFullscreenAd<>(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        standIn.listener = listener;
    }

    public void loadAd() {
        standIn.loadAd();
    }

    public void showAd() {
        standIn.showAd(null);
    }
}
