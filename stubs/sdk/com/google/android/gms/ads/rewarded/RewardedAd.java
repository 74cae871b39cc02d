// Stand-in for the Google Mobile Ads SDK (AdMob; not available here): only the members the app calls.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInFullScreenAd;

/** A load reports on the main looper; show reports shown, then one reward, then dismissed. */
public abstract class RewardedAd extends StandInFullScreenAd {
    /**
     * Ignores the context, ad unit id and request, which the SDK loads with.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        postLoad(loadCallback, () -> new RewardedAd() {
        });
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        postShow(() -> rewardListener.onUserEarnedReward(new RewardItem() {
        }));
    }
}
