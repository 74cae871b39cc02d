// Stand-in for the AppLovin MAX SDK (not available here): only the members the app calls.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.sdk.AppLovinSdk;

/**
 * A banner view. loadAd reports on the main looper: a filled load shows a placeholder banner (a
 * headline on a solid colour) as this view's only child; with AppLovinSdk.noFill it stays empty.
 */
public final class MaxAdView extends FrameLayout {
    /**
     * Ignores adUnitId, which the SDK loads ads for.
     */
    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
    }

    /**
     * Drops the pair, while the SDK applies it to loads.
     */
    public void setExtraParameter(String key, String value) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            if (AppLovinSdk.noFill) {
                return;
            }
            TextView banner = new TextView(getContext());
            banner.setText("Placeholder ad");
            banner.setBackgroundColor(Color.rgb(0, 122, 255));
            addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        });
    }
}
