package com.lormelia.scarryicescreammcpe.ads

import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.lormelia.scarryicescreammcpe.databinding.NativeAdCardBinding

/**
 * Audience Network native backup of a list row: the same listener as the detail screen's
 * NativeAdLoadCallback, with the row card's frame as its container.
 */
class FanNativeAdListener(
    fanAds: InterstitialAdHolder,
    nativeAd: NativeAd,
    adBinding: NativeAdCardBinding
) : NativeAdListener by NativeAdLoadCallback(fanAds, nativeAd, adBinding.frame)
