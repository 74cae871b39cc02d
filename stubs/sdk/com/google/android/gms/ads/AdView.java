// Stand-in for the Google Mobile Ads SDK (AdMob; not available here): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner view. loadAd reports on the main looper: a filled load shows a placeholder banner (a
 * headline on a solid colour) as this view's only child and calls onAdLoaded; with
 * MobileAds.noFill it calls onAdFailedToLoad.
 */
public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Needs no size or ad unit id here, unlike AdMob, which requires both before loadAd; the
     * banner's height here also ignores adSize.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            if (MobileAds.noFill) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
                }
                return;
            }
            TextView banner = new TextView(getContext());
            banner.setText("Placeholder ad");
            banner.setBackgroundColor(Color.LTGRAY);
            addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
