// Stand-in for the AppLovin MAX SDK (not available here): only the members the app calls.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    /** When true every MAX load (interstitial, rewarded, native, banner) fails with no fill. */
    public static boolean noFill = false;

    private static AppLovinSdk instance;
    private static Context instanceContext;

    private AppLovinSdk() {
    }

    /** One instance per application. */
    public static synchronized AppLovinSdk getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instanceContext != app) {
            instance = new AppLovinSdk();
            instanceContext = app;
        }
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
    }

    /**
     * Only posts the callback, unlike MAX, which first initializes the SDK and its mediated
     * networks.
     */
    public void initializeSdk(SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration() {
        }));
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
