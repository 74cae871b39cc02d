// Stand-in for the Google Mobile Ads SDK (AdMob; not available here): only the members the app calls.
package com.google.android.gms.ads;

/**
 * Lacks AdMob's onAdImpression and onAdClicked.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
