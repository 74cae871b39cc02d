package com.lormelia.scarryicescreammcpe.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lormelia.scarryicescreammcpe.AppLormelia;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Tracks the foreground activity and holds one app-open ad. isShowingAd is static, so it is shared
 * by every instance.
 */
public final class AppOpenAds implements Application.ActivityLifecycleCallbacks, androidx.lifecycle.q {

    public static boolean isShowingAd;
    public final AppLormelia app;
    public String adUnitId;
    public Activity currentActivity;
    public AppOpenAd appOpenAd;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public long loadTime;

    public AppOpenAds(AppLormelia app) {
        super();
        this.app = app;
        adUnitId = "";
    }

    // An ad counts as available for one hour after it was loaded
    public final boolean isAdAvailable() {
        return appOpenAd != null && TimeProvider.currentTimeMillis() - loadTime < 3600000;
    }

    @Override
    public void onActivityDestroyed(@NonNull final Activity activity) {
        // Cleared on any destroy, even when the destroyed activity is not the current one.
        currentActivity = null;
    }

    @Override
    public void onActivityStarted(@NonNull final Activity activity) {
        // Both started and resumed set the field, so it always holds the most recent activity to
        // reach either state.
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
