// Stand-in for the Facebook Audience Network SDK (not available here): only the members the app calls.
package com.facebook.ads;

import android.content.Context;

public final class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }
}
