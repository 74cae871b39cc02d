/*
 * Listens to a Google Mobile Ads banner and decides what fills the container. When the banner
 * loads, it replaces the container's content with the loaded AdView. When it fails, it reads the
 * banner backup name from the stored ad rule and builds a banner from the matching network:
 * Audience Network, Unity, AppLovin MAX or ironSource. That banner uses the id from the network's
 * model in AdsManager and is placed in the same container and loaded.
 */
package com.lormelia.scarryicescreammcpe.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lormelia.scarryicescreammcpe.model.AdModelLormelia;
import com.lormelia.scarryicescreammcpe.model.AdRule;
import com.lormelia.scarryicescreammcpe.model.AdType;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public final class BannerAdListener extends AdListener {

    public final AdView adView;
    public final AdsManager providers;
    public final FrameLayout adContainer;
    public final Activity activity;

    public BannerAdListener(final AdView adView, AdsManager providers, FrameLayout adContainer, Activity activity) {
        super();
        this.adView = adView;
        this.providers = providers;
        this.adContainer = adContainer;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        super.onAdFailedToLoad(error);
        // Fall back to the network configured as banner backup
        AdRule adItem = providers.appPreference.getAdRule();
        String backup = adItem != null ? adItem.getBannerBackup() : null;
        // The backup string is compared with the enum constant's name, so it must match exactly,
        // including case. areEqual also accepts a null backup without throwing.
        if (kotlin.jvm.internal.Intrinsics.areEqual(backup, AdType.Fan.name())) {
            FrameLayout adContainer = this.adContainer;
            AdModelLormelia fanModel = providers.fanAds.adModel;
            // The Audience Network banner has a fixed 50 dp height and uses the shared
            // match-parent width params from AdsManager.
            com.facebook.ads.AdView fanAdView = new com.facebook.ads.AdView(providers.fanAds.context, fanModel != null ? fanModel.getBanner() : null, AdSize.BANNER_HEIGHT_50);
            adContainer.removeAllViews();
            ViewGroup.LayoutParams layoutParams = AdsManager.matchParentWidthParams;
            adContainer.addView(fanAdView, layoutParams);
            fanAdView.loadAd();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(backup, AdType.Unity.name())) {
            FrameLayout adContainer = this.adContainer;
            AdModelLormelia unityModel = providers.unityAds.adModel;
            // Unity's banner size is computed from the Unity provider's context, not from the
            // activity.
            BannerView unityBannerView = new BannerView(activity, unityModel != null ? unityModel.getBanner() : null, UnityBannerSize.getDynamicSize(providers.unityAds.context));
            adContainer.removeAllViews();
            ViewGroup.LayoutParams layoutParams = AdsManager.matchParentWidthParams;
            adContainer.addView(unityBannerView, layoutParams);
            unityBannerView.load();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(backup, AdType.ApplovinMax.name())) {
            AdModelLormelia maxModel = providers.applovinMaxAds.adModel;
            MaxAdView maxAdView = new MaxAdView(maxModel != null ? maxModel.getBanner() : null, activity);
            // The adaptive height is in dp and converted to px: for
            // example, 50 dp at density 2.0 gives 100 px.
            maxAdView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight())));
            // The adaptive flag is set before loadAd, so the request is made as an adaptive
            // banner.
            maxAdView.setExtraParameter("adaptive_banner", "true");
            adContainer.removeAllViews();
            adContainer.addView(maxAdView);
            maxAdView.loadAd();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(backup, AdType.IronSource.name())) {
            IronSourceBannerLayout bannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER);
            AdModelLormelia ironSourceModel = providers.ironSourceAds.adModel;
            // The banner layout is created first and ironSource is then initialized for the banner
            // ad unit, so both are ready before loadBanner runs.
            IronSource.init(activity, ironSourceModel != null ? ironSourceModel.getBanner() : null, IronSource.AD_UNIT.BANNER);
            adContainer.removeAllViews();
            adContainer.addView(bannerLayout);
            IronSource.loadBanner(bannerLayout);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Clearing first drops whatever the container held, including this AdView if it was
        // already added, so addView never receives a view that still has a parent.
        this.adContainer.removeAllViews();
        FrameLayout adContainer = this.adContainer;
        AdView adView = this.adView;
        ViewGroup.LayoutParams layoutParams = AdsManager.matchParentWidthParams;
        adContainer.addView(adView, layoutParams);
    }
}
