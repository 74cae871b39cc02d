// Stand-in for the Google Mobile Ads SDK (AdMob; not available here): only the members the app calls.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInFullScreenAd;

/** A load reports on the main looper; show reports shown, then dismissed. */
public abstract class InterstitialAd extends StandInFullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        postLoad(loadCallback, () -> new InterstitialAd() {
        });
    }

    /**
     * The activity is ignored here, while AdMob shows the ad over it.
     */
    public void show(Activity activity) {
        postShow(null);
    }
}
