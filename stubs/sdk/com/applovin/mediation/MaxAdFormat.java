// Stand-in for the AppLovin MAX SDK (not available here): only the members the app calls.
package com.applovin.mediation;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdkUtils;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(320, 50);

    private final int width;
    private final int height;

    private MaxAdFormat(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The stand-in's adaptive size is the format's fixed size, in dp. */
    public AppLovinSdkUtils.Size getAdaptiveSize(Activity activity) {
        // The activity is ignored; the SDK sizes the adaptive banner to the screen width.
        return new AppLovinSdkUtils.Size(width, height);
    }
}
