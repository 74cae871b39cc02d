// Stand-in for the Google Mobile Ads SDK (AdMob; not available here): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MobileAds {
    /** When true every AdMob load (interstitial, rewarded, app-open, native, banner) fails with no fill. */
    public static boolean noFill = false;
    /** When true a loaded AdMob full-screen ad (interstitial, rewarded, app-open) fails to show. */
    public static boolean showFails = false;

    private MobileAds() {
    }

    /** Reports on the main looper one ready adapter for AdMob itself and one for the Facebook mediation adapter. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Lists the same fixed adapters whatever mediation is set up, while AdMob lists the
        // adapters actually present.
        Map<String, AdapterStatus> adapters = new LinkedHashMap<>();
        adapters.put("com.google.android.gms.ads.MobileAds", ready("Stand-in AdMob ready."));
        adapters.put("com.google.ads.mediation.facebook.FacebookMediationAdapter", ready("Stand-in Facebook adapter ready."));
        InitializationStatus status = () -> adapters;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }

    private static AdapterStatus ready(String description) {
        return new AdapterStatus() {
            @Override
            public String getDescription() {
                return description;
            }

            @Override
            public int getLatency() {
                // Always 0 here, while AdMob reports the adapter's measured latency.
                return 0;
            }
        };
    }
}
