// Stand-in for the Google Mobile Ads SDK (AdMob; not available here): only the members the app calls.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The container an app registers its native-ad asset views with. */
public final class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View starRatingView;
    private MediaView mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Like the SDK, registers the asset views set so far: a click on one of them is the ad's click. */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        for (View asset : new View[] {headlineView, bodyView, callToActionView, iconView, starRatingView, mediaView}) {
            if (asset != null) {
                // No impression is reported here; the SDK also tracks impressions for the
                // registered views.
                asset.setOnClickListener(clicked -> nativeAd.onAssetClicked());
            }
        }
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public void setBodyView(View view) {
        this.bodyView = view;
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public void setIconView(View view) {
        this.iconView = view;
    }

    public void setStarRatingView(View view) {
        this.starRatingView = view;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }
}
