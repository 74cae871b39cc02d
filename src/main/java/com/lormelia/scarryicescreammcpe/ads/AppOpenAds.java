/*
 * Keeps at most one app open ad loaded and shows it when the observed lifecycle starts, using the
 * activity tracked through the activity lifecycle callbacks. onStart either shows the held ad or
 * asks fetchAd to load one. The load callback stores the ad with its load time, and showAd hands
 * the ad off and loads the next one once it closes or fails. The static isShowingAd flag and
 * isLoadingAd prevent overlapping shows and loads.
 */
package com.lormelia.scarryicescreammcpe.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lormelia.scarryicescreammcpe.AppLormelia;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAds implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * The flag is static, so every instance of this class shares it.
     */
    public static boolean isShowingAd;
    public final AppLormelia app;
    public String adUnitId;
    public Activity currentActivity;
    public AppOpenAd appOpenAd;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Holds the time in milliseconds, from TimeProvider, when the held ad arrived; isAdAvailable
     * measures the ad's age against it.
     */
    public long loadTime;
    public boolean isLoadingAd;

    public AppOpenAds(AppLormelia app) {
        super();
        this.app = app;
        adUnitId = "";
    }

    // An ad counts as available for one hour after it was loaded
    public final boolean isAdAvailable() {
        // For example, an ad loaded at 10 000 ms is still available at 3 609 999 ms (age 3 599 999
        // < 3 600 000) but not at 3 610 000 ms.
        return appOpenAd != null && TimeProvider.currentTimeMillis() - loadTime < DateUtils.HOUR_IN_MILLIS;
    }

    /** The app came back to the foreground: show the held ad when there is one, else load one. */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // While an ad is on screen, a start neither shows another ad nor loads one.
        if (isShowingAd) {
            return;
        }
        if (isAdAvailable() && currentActivity != null) {
            showAd(currentActivity);
        } else {
            fetchAd();
        }
    }

    /** Loads one ad unless one is held or loading. */
    public final void fetchAd() {
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        // The flag is set before the request, so a second call during the load returns early. Both
        // callbacks clear it, which lets a later call retry after a failure.
        isLoadingAd = true;
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                Log.d("AppOpenAd", "Ad was loaded");
                appOpenAd = ad;
                loadTime = TimeProvider.currentTimeMillis();
                isLoadingAd = false;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("AppOpenAd", "Ad failed to load");
                isLoadingAd = false;
            }
        };
        AppOpenAd.load(app, adUnitId, new AdRequest.Builder().build(), loadCallback);
    }

    /** Shows the held ad once; after it is dismissed or fails to show, the next one is loaded. */
    private void showAd(Activity activity) {
        AppOpenAd ad = appOpenAd;
        // The field is cleared before showing, so the same ad is never shown twice and fetchAd no
        // longer counts it as available.
        appOpenAd = null;
        isShowingAd = true;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                Log.d("AppOpenAd", "Ad showed fullscreen content.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                isShowingAd = false;
                fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                isShowingAd = false;
                fetchAd();
            }
        });
        ad.show(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull final Activity activity) {
        // Cleared only when the destroyed activity is the current one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityStarted(@NonNull final Activity activity) {
        // Both started and resumed record the activity, so onStart uses the most recently visible
        // one.
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(@NonNull final Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityResumed(@NonNull final Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull final Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull final Activity activity, @NonNull final Bundle state) {
    }

    @Override
    public void onActivityStopped(@NonNull final Activity activity) {
    }
}
