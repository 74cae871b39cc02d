/*
 * Fills a native ad layout when a Google Mobile Ads native ad arrives and puts it in the given
 * container. onNativeAdLoaded destroys the ad that AdsManager held before and stores the new one
 * there. It then sets each asset view and passes each optional asset to its own binder object,
 * together with whether the ad supplies that asset. Finally it registers the views on the ad view
 * root and attaches the ad. Only the large binding is filled here; if the large binding is null,
 * nothing is shown.
 */
package com.lormelia.scarryicescreammcpe.ads;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lormelia.scarryicescreammcpe.databinding.NativeAdCompactLayoutBinding;
import com.lormelia.scarryicescreammcpe.databinding.NativeAdLayoutBinding;
import com.lormelia.scarryicescreammcpe.util.ResourceUtilsKt;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {

    public final AdsManager providers;
    public final FrameLayout adContainer;
    public final NativeAdLayoutBinding largeBinding;
    public final NativeAdCompactLayoutBinding smallBinding;

    public NativeAdBinder(AdsManager providers, FrameLayout adContainer, NativeAdLayoutBinding largeBinding, NativeAdCompactLayoutBinding smallBinding) {
        super();
        this.providers = providers;
        this.adContainer = adContainer;
        this.largeBinding = largeBinding;
        this.smallBinding = smallBinding;
    }

    @Override
    public final void onNativeAdLoaded(@NonNull NativeAd nativeAds) {
        // AdsManager holds a single native ad, so the ad it held is destroyed before the new one
        // takes its place.
        NativeAd prevAd = providers.nativeAd;
        if (prevAd != null) {
            prevAd.destroy();
        }
        providers.nativeAd = nativeAds;
        NativeAd nativeAd = nativeAds;
        FrameLayout adContainer = this.adContainer;
        NativeAdLayoutBinding largeBinding = this.largeBinding;
        NativeAdCompactLayoutBinding smallBinding = this.smallBinding;
        // The layout size is fixed to "medium", so the compact layout is not used
        if (kotlin.jvm.internal.Intrinsics.areEqual("medium", "small")) {
            if (smallBinding != null) {
                TextView adHeadline2 = (TextView) smallBinding.headline;
                adHeadline2.setText(nativeAd.getHeadline());
                TextView adBody2 = smallBinding.adBody;
                ResourceUtilsKt.setVisibilityAndRun(adBody2, nativeAd.getBody() != null , new NativeAdBodyFrameBinder(smallBinding, nativeAd, adContainer));
                Button adCallToAction2 = smallBinding.adCallToAction;
                ResourceUtilsKt.setVisibilityAndRun(adCallToAction2, nativeAd.getCallToAction() != null, new NativeAdCtaFrameBinder(smallBinding, nativeAd, adContainer));
                ImageView adIcon2 = (ImageView) smallBinding.icon;
                ResourceUtilsKt.setVisibilityAndRun(adIcon2, nativeAd.getIcon() != null, new NativeAdIconFrameBinder(smallBinding, nativeAd, adContainer));
                TextView adAdvertiser2 = smallBinding.adAdvertiser;
                ResourceUtilsKt.setVisibilityAndRun(adAdvertiser2, nativeAd.getAdvertiser() != null, new NativeAdAdvertiserGroupBinder(smallBinding, nativeAd, adContainer));
                // The compact layout registers no media view and no star rating view.
                smallBinding.root.setCallToActionView(smallBinding.adCallToAction);
                smallBinding.root.setIconView(smallBinding.icon);
                smallBinding.root.setHeadlineView(smallBinding.headline);
                smallBinding.root.setBodyView(smallBinding.adBody);
                // The asset views are registered before the ad, so the ad tracks clicks on them.
                smallBinding.root.setNativeAd(nativeAd);
                adContainer.removeAllViews();
                adContainer.addView(smallBinding.root);
            }
        } else if (largeBinding != null) {
            MediaView mediaView2 = largeBinding.mediaView;
            // The media and headline are set unconditionally, while each optional asset below goes
            // through setVisibilityAndRun with a null check on the ad's value.
            mediaView2.setMediaContent(nativeAd.getMediaContent());
            TextView adHeadline1 = largeBinding.headline;
            adHeadline1.setText(nativeAd.getHeadline());
            TextView adBody1 = largeBinding.adBody;
            // For example, an ad whose getBody() returns null passes false for adBody1, together
            // with an AdBodyBinder built from the same binding, ad and container.
            ResourceUtilsKt.setVisibilityAndRun(adBody1, nativeAd.getBody() != null, new AdBodyBinder(largeBinding, nativeAd, adContainer));
            Button adCallToAction1 = largeBinding.adCallToAction;
            ResourceUtilsKt.setVisibilityAndRun(adCallToAction1, nativeAd.getCallToAction() != null, new AdCallToActionBinder(largeBinding, nativeAd, adContainer));
            ImageView adIcon = largeBinding.icon;
            ResourceUtilsKt.setVisibilityAndRun(adIcon, nativeAd.getIcon() != null, new AdIconBinder(largeBinding, nativeAd, adContainer));
            TextView adPrice = largeBinding.adPrice;
            ResourceUtilsKt.setVisibilityAndRun(adPrice, nativeAd.getPrice() != null, new AdPriceBinder(largeBinding, nativeAd, adContainer));
            TextView adStore = largeBinding.adStore;
            ResourceUtilsKt.setVisibilityAndRun(adStore, nativeAd.getStore() != null, new AdStoreTextUpdater(largeBinding, nativeAd, adContainer));
            RatingBar adStars = largeBinding.adStars;
            // The star rating is a boxed Double, so the check is whether a rating is present, not
            // its size.
            ResourceUtilsKt.setVisibilityAndRun(adStars, nativeAd.getStarRating() != null, new NativeAdStarsFrameBinder(largeBinding, nativeAd, adContainer));
            TextView adAdvertiser1 = largeBinding.adAdvertiser;
            ResourceUtilsKt.setVisibilityAndRun(adAdvertiser1, nativeAd.getAdvertiser() != null, new NativeAdAdvertiserFrameBinder(largeBinding, nativeAd, adContainer));
            // Only the media, call-to-action, icon, headline, stars and body views are registered
            // on the root; the price, store and advertiser views are not.
            largeBinding.root.setMediaView(largeBinding.mediaView);
            largeBinding.root.setCallToActionView(largeBinding.adCallToAction);
            largeBinding.root.setIconView(largeBinding.icon);
            largeBinding.root.setHeadlineView(largeBinding.headline);
            largeBinding.root.setStarRatingView(largeBinding.adStars);
            largeBinding.root.setBodyView(largeBinding.adBody);
            // The asset views are registered before the ad, so the ad tracks clicks on them.
            largeBinding.root.setNativeAd(nativeAd);
            // Clearing before adding drops any previous ad layout, and if this root already sits
            // in the container it is detached first, so addView never receives a view that still
            // has a parent.
            adContainer.removeAllViews();
            adContainer.addView(largeBinding.root);
        }
    }
}
