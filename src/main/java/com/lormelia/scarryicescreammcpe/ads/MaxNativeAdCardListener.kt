/*
 * Shows AppLovin MAX native ads in a card. On each load it destroys the previous ad through the
 * manager's nativeAdLoader, stores the new ad in the shared holder and swaps the card's content.
 * Clicks and load failures are ignored.
 */
package com.lormelia.scarryicescreammcpe.ads

import androidx.cardview.widget.CardView
import com.lormelia.scarryicescreammcpe.databinding.NativeAdCardBinding
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import kotlin.jvm.internal.Ref

class MaxNativeAdCardListener(
    private val adManager: BannerAdManager,
    private val adRef: Ref.ObjectRef<MaxAd?>,
    private val adBinding: NativeAdCardBinding,
) : MaxNativeAdListener() {
    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        // The holder starts as null, so the first load destroys nothing; later loads free the ad
        // they replace.
        adRef.element?.let {
            adManager.nativeAdLoader.destroy(it)
        }

        adRef.element = ad

        (adBinding.root as CardView).apply {
            // Clearing first keeps exactly one ad view in the card, even after repeated loads.
            removeAllViews()
            addView(nativeAdView)
        }
    }

    override fun onNativeAdClicked(ad: MaxAd) {
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
    }
}
