// Stand-in for the AppLovin MAX SDK (not available here): only the members the app calls.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/** A load reports on the main looper; showAd reports displayed, then one reward, then hidden. */
public final class MaxRewardedAd {
    private final StandInFullscreenAd<MaxRewardedAdListener> standIn;

    private MaxRewardedAd(String adUnitId) {
        this.standIn = new StandInFullscreenAd<>(adUnitId);
    }

    /** A new instance per call: the stand-in keeps no instances between calls. */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        // The SDK instead returns one shared instance per ad unit id.
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        standIn.listener = listener;
    }

    public void loadAd() {
        standIn.loadAd();
    }

    public void showAd() {
        standIn.showAd(ad -> {
            standIn.listener.onRewardedVideoStarted(ad);
            standIn.listener.onRewardedVideoCompleted(ad);
            standIn.listener.onUserRewarded(ad, new MaxReward() {
            });
        });
    }
}
