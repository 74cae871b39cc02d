// Stand-in for the Google Mobile Ads SDK (AdMob; not available here): not an SDK class, the code its
// app-open, interstitial and rewarded stand-ins share.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

/**
 * A load reports on the main looper; show reports shown, then whileShown (if any), then dismissed,
 * or with MobileAds.showFails only a failure to show.
 */
public abstract class StandInFullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback;

    /** Posts on the main looper: with MobileAds.noFill a no-fill error, otherwise the ad newAd makes. */
    protected static <AdT> void postLoad(AdLoadCallback<AdT> loadCallback, Supplier<AdT> newAd) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.noFill) {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
            } else {
                loadCallback.onAdLoaded(newAd.get());
            }
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    protected final void postShow(Runnable whileShown) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (MobileAds.showFails) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(0, "Ad failed to show.", "com.google.android.gms.ads"));
                }
                return;
            }
            if (callback != null) {
                // Dismissal follows in the same posted task here, unlike AdMob, which reports it
                // only when the user closes the ad.
                callback.onAdShowedFullScreenContent();
            }
            if (whileShown != null) {
                whileShown.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
