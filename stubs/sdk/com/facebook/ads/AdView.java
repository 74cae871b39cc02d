// Stand-in for the Facebook Audience Network SDK (not available here): only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner view. loadAd reports on the main looper: a filled load shows a placeholder banner (a
 * headline on a solid colour) as this view's only child; with AudienceNetworkAds.noFill the view
 * stays empty.
 */
public final class AdView extends FrameLayout implements Ad {
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    /**
     * Calls no listener here, unlike Audience Network, whose banner reports load and error through
     * an AdListener.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            if (AudienceNetworkAds.noFill) {
                return;
            }
            TextView banner = new TextView(getContext());
            banner.setText("Placeholder ad");
            banner.setBackgroundColor(Color.rgb(66, 103, 178));
            float density = getResources().getDisplayMetrics().density;
            addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(adSize.getHeight() * density)));
        });
    }
}
