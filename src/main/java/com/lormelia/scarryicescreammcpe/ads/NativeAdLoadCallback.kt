/*
 * Renders one Audience Network native ad using the holder's context. Clearing the container and
 * then adding the rendered view leaves it with exactly one child. Click, impression and
 * media-download callbacks do nothing, and a failure is only logged.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.util.Log
import android.widget.FrameLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeAdView

/**
 * Audience Network native backup of the detail screen: the loaded ad, rendered by the network's
 * template, replaces whatever the container holds. A failed load leaves the container as it is.
 */
class NativeAdLoadCallback(
    private val fanAds: InterstitialAdHolder,
    private val nativeAd: NativeAd,
    private val container: FrameLayout
) : NativeAdListener {
    override fun onAdLoaded(ad: Ad?) {
        // A load reported for another ad object is not ours to show.
        if (ad !== nativeAd) return
        Log.d("FanNative", "loaded")
        container.removeAllViews()
        // The render uses the holder's context, so the holder must have one by the time the ad
        // loads.
        container.addView(NativeAdView.render(fanAds.context, nativeAd))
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
