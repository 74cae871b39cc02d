/*
 * Like the card listener, but targets a plain FrameLayout. Each load destroys the ad held in
 * adRef, stores the new one and replaces the frame's children with the new view.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import kotlin.jvm.internal.Ref

class MaxNativeAdFrameListener(
    private val adManager: BannerAdManager,
    private val adRef: Ref.ObjectRef<MaxAd?>,
    private val container: FrameLayout,
) : MaxNativeAdListener() {
    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        // Nothing is destroyed while adRef is still null, as on the first load.
        adRef.element?.let {
            adManager.nativeAdLoader.destroy(it)
        }

        adRef.element = ad

        container.apply {
            // Without this, every reload would stack another ad view in the frame.
            removeAllViews()
            addView(nativeAdView)
        }
    }

    override fun onNativeAdClicked(ad: MaxAd) {
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
    }
}
