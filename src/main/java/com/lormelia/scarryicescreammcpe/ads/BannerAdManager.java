/*
 * A plain mutable holder: listeners read its fields when their callbacks fire, so they see
 * whatever was stored last, and all three fields start null.
 */
package com.lormelia.scarryicescreammcpe.ads;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.lormelia.scarryicescreammcpe.model.AdModelLormelia;

/**
 * Holds the AppLovin MAX ad model and the MAX interstitial and native loader currently in use;
 * each backup call replaces the one before.
 */
public final class BannerAdManager {
    public AdModelLormelia adModel;

    public MaxInterstitialAd interstitialAd;

    public MaxNativeAdLoader nativeAdLoader;
}
