/*
 * Fills one of two Google Mobile Ads native templates each time an ad arrives, then makes that
 * template the only child of the row card's frame. The three bindings are handed in already
 * inflated and are reused on every callback, so a second ad overwrites the views the first one
 * filled. Optional assets go through ResourceUtilsKt.setVisibilityAndRun with a presence test and
 * a binder for that asset; the headline is always written.
 */
package com.lormelia.scarryicescreammcpe.ads;

import androidx.annotation.NonNull;

import com.lormelia.scarryicescreammcpe.databinding.NativeAdCardBinding;
import com.lormelia.scarryicescreammcpe.databinding.NativeAdCompactLayoutBinding;
import com.lormelia.scarryicescreammcpe.databinding.NativeAdLayoutBinding;
import com.lormelia.scarryicescreammcpe.util.ResourceUtilsKt;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The list-row twin of NativeAdBinder: places a loaded native ad into the compact or the large
 * template and swaps that template into the row card's frame. Each row keeps its own ad, so the
 * manager's detail-screen ad is left alone.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    /** Rows use the same fixed template size as the detail screen. */
    private static final String TEMPLATE_SIZE = "medium";

    public final AdsManager providers;
    /**
     * The row card whose frame receives the filled template; the per-asset binders are handed it
     * too.
     */
    public final NativeAdCardBinding adBinding;
    /**
     * Large template, filled whenever the size is anything but "small"; its root is the
     * NativeAdView that gets attached.
     */
    public final NativeAdLayoutBinding largeBinding;
    /**
     * Compact template; its headline, body, call to action, icon and advertiser are the assets
     * this class fills.
     */
    public final NativeAdCompactLayoutBinding smallBinding;

    public NativeAdLoadedListener(AdsManager providers, NativeAdCardBinding adBinding, NativeAdLayoutBinding largeBinding, NativeAdCompactLayoutBinding smallBinding) {
        this.providers = providers;
        this.adBinding = adBinding;
        this.largeBinding = largeBinding;
        this.smallBinding = smallBinding;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        NativeAdView template;
        // Only the exact string "small" selects the compact template; "medium" or any other value
        // falls through to the large one.
        if (TEMPLATE_SIZE.equals("small")) {
            NativeAdCompactLayoutBinding small = smallBinding;
            small.headline.setText(nativeAd.getHeadline());
            // Each optional asset is passed with a presence test on the ad and a binder that holds
            // the compact template, the ad and the row card.
            ResourceUtilsKt.setVisibilityAndRun(small.adBody, nativeAd.getBody() != null, new NativeAdBodyBinder(small, nativeAd, adBinding));
            ResourceUtilsKt.setVisibilityAndRun(small.adCallToAction, nativeAd.getCallToAction() != null, new NativeAdCtaBinder(small, nativeAd, adBinding));
            ResourceUtilsKt.setVisibilityAndRun(small.icon, nativeAd.getIcon() != null, new NativeAdIconBinder(small, nativeAd, adBinding));
            ResourceUtilsKt.setVisibilityAndRun(small.adAdvertiser, nativeAd.getAdvertiser() != null, new NativeAdAdvertiserBinder(small, nativeAd, adBinding));
            template = small.root;
            // The compact root is the NativeAdView, and its asset views are registered on it
            // before the ad is attached.
            template.setCallToActionView(small.adCallToAction);
            template.setIconView(small.icon);
            template.setHeadlineView(small.headline);
            template.setBodyView(small.adBody);
            template.setNativeAd(nativeAd);
        } else {
            NativeAdLayoutBinding large = largeBinding;
            // Media content is set on the MediaView before it is registered with the ad view.
            large.mediaView.setMediaContent(nativeAd.getMediaContent());
            large.headline.setText(nativeAd.getHeadline());
            // Same pattern as the compact branch, using the large-template binders; star rating
            // and advertiser use actions that take no row card.
            ResourceUtilsKt.setVisibilityAndRun(large.adBody, nativeAd.getBody() != null, new NativeAdBodyViewBinder(large, nativeAd, adBinding));
            ResourceUtilsKt.setVisibilityAndRun(large.adCallToAction, nativeAd.getCallToAction() != null, new NativeAdCtaViewBinder(large, nativeAd, adBinding));
            ResourceUtilsKt.setVisibilityAndRun(large.icon, nativeAd.getIcon() != null, new NativeAdIconViewBinder(large, nativeAd, adBinding));
            ResourceUtilsKt.setVisibilityAndRun(large.adPrice, nativeAd.getPrice() != null, new NativeAdPriceBinder(large, nativeAd, adBinding));
            ResourceUtilsKt.setVisibilityAndRun(large.adStore, nativeAd.getStore() != null, new NativeAdStoreBinder(large, nativeAd, adBinding));
            // getStarRating returns a boxed value, so the null test catches ads without a rating
            // before the action runs.
            ResourceUtilsKt.setVisibilityAndRun(large.adStars, nativeAd.getStarRating() != null, new StarRatingAction(large, nativeAd));
            ResourceUtilsKt.setVisibilityAndRun(large.adAdvertiser, nativeAd.getAdvertiser() != null, new AdvertiserTextAction(large, nativeAd));
            template = large.root;
            template.setMediaView(large.mediaView);
            template.setCallToActionView(large.adCallToAction);
            template.setIconView(large.icon);
            template.setHeadlineView(large.headline);
            template.setStarRatingView(large.adStars);
            template.setBodyView(large.adBody);
            // setNativeAd comes last, after every asset view above is registered on the template.
            template.setNativeAd(nativeAd);
        }
        // Clearing first detaches a template already in the frame, so addView does not fail with
        // "child already has a parent".
        adBinding.frame.removeAllViews();
        adBinding.frame.addView(template);
    }
}
