// Stand-in for the Google Mobile Ads SDK (AdMob; not available here): only the members the app calls.
package com.google.android.gms.ads.initialization;

/**
 * Lacks AdMob's getInitializationState.
 */
public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
