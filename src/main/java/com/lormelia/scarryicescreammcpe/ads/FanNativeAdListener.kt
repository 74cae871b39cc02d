package com.lormelia.scarryicescreammcpe.ads

import android.util.Log
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeAdView
import com.lormelia.scarryicescreammcpe.databinding.NativeAdCardBinding

/**
 * Audience Network native backup of a list row: the loaded ad, rendered by the network's template,
 * replaces whatever the row card's frame holds. A failed load leaves the frame as it is.
 */
class FanNativeAdListener(
    private val fanAds: InterstitialAdHolder,
    private val nativeAd: NativeAd,
    private val adBinding: NativeAdCardBinding
) : NativeAdListener {
    override fun onAdLoaded(ad: Ad?) {
        // A load reported for another ad object is not ours to show.
        if (ad !== nativeAd) return
        Log.d("FanNative", "loaded")
        adBinding.frame.removeAllViews()
        adBinding.frame.addView(NativeAdView.render(fanAds.context, nativeAd))
    }

    override fun onError(ad: Ad?, adError: AdError?) {
        Log.d("FanNative", "failed: ${adError?.errorMessage}")
    }

    override fun onMediaDownloaded(ad: Ad?) {
    }

    override fun onAdClicked(ad: Ad?) {
    }

    override fun onLoggingImpression(ad: Ad?) {
    }
}
