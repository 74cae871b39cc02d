// Stand-in for the IronSource mediation SDK (not available here): only the members the app calls.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * The SDK's static entry. Every report comes on the main looper. An interstitial shows once per
 * load; a rewarded video needs no load of its own; a banner load shows a placeholder banner (a
 * headline on a solid colour) as the layout's only child.
 */
public final class IronSource {
    /** When true every IronSource load (interstitial, rewarded video, banner) fails with no fill. */
    public static boolean noFill = false;

    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady;

    private IronSource() {
    }

    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, BANNER
    }

    /**
     * Does nothing; the SDK initializes the named ad units with the app key here.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void loadInterstitial() {
        InterstitialListener listener = interstitialListener;
        post(() -> {
            interstitialReady = !noFill;
            if (interstitialReady) {
                listener.onInterstitialAdReady();
            } else {
                listener.onInterstitialAdLoadFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No fill"));
            }
        });
    }

    public static void showInterstitial() {
        InterstitialListener listener = interstitialListener;
        boolean ready = interstitialReady;
        interstitialReady = false;
        post(() -> {
            if (!ready) {
                listener.onInterstitialAdShowFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show"));
                return;
            }
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            // All three reports fire in one pass, with no screen shown in between.
            listener.onInterstitialAdClosed();
        });
    }

    /**
     * Never reports availability, start or end, which the SDK's listener also receives; only
     * noFill decides the outcome.
     */
    public static void showRewardedVideo(String placementName) {
        RewardedVideoListener listener = rewardedVideoListener;
        post(() -> {
            if (noFill) {
                listener.onRewardedVideoAdShowFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show"));
                return;
            }
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoAdRewarded(new Placement(placementName));
            listener.onRewardedVideoAdClosed();
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    /**
     * Reports to no banner listener, which the SDK calls on load or failure.
     */
    public static void loadBanner(IronSourceBannerLayout banner) {
        post(() -> {
            banner.removeAllViews();
            if (noFill) {
                return;
            }
            TextView view = new TextView(banner.getContext());
            view.setText("Placeholder ad");
            view.setBackgroundColor(Color.rgb(255, 111, 0));
            float density = banner.getResources().getDisplayMetrics().density;
            banner.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    Math.round(banner.size.getHeight() * density)));
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
