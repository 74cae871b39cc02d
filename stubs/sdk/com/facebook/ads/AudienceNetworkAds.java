// Stand-in for the Facebook Audience Network SDK (not available here): only the members the app calls.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    /** When true every Audience Network load (interstitial, native, banner) fails with no fill. */
    public static boolean noFill = false;

    private AudienceNetworkAds() {
    }

    /**
     * Does nothing here, unlike Audience Network.
     */
    public static void initialize(Context context) {
    }
}
