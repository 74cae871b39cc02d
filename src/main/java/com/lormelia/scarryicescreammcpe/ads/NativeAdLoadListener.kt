/*
 * Handles the outcome of a Google native ad request and, on failure, retries through a backup
 * network named in the stored ad rule. The rule's native backup value is compared with AdType
 * names: a Fan match builds an Audience Network native ad with all media cached, and an
 * ApplovinMax match creates a new MaxNativeAdLoader on the AppLovin helper. Both paths hand
 * adLayout to their own callback for display. The other lifecycle callbacks only call the base
 * class.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.app.Activity
import android.widget.FrameLayout

import com.lormelia.scarryicescreammcpe.model.AdType
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref

class NativeAdLoadListener(
    private val owner: AdsManager,
    private val adLayout: FrameLayout,
    private val activity: Activity
) : AdListener() {

    override fun onAdClosed() {
        super.onAdClosed()
    }

    // Falls back to the configured backup network when the native ad fails to load.
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        val adRule = owner.appPreference.getAdRule()
        val nativeBackup = adRule?.getNativeBackup()
        // A null rule, or a backup value that matches neither name, starts no retry.
        if (nativeBackup == AdType.Fan.name) {
            val adsFan = owner.fanAds
            val activity = adsFan.context
            val adModel = adsFan.adModel
            val nativeAd = NativeAd(activity, adModel?.getNativeAd())
            val adLoadedCallback = NativeAdLoadCallback(adsFan, nativeAd, adLayout)
            nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                    .withAdListener(adLoadedCallback)
                    .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                    .build()
            )
        } else if (nativeBackup == AdType.ApplovinMax.name) {
            val adsApplovin = owner.applovinMaxAds
            // This holder starts as null and is shared with the listener created below.
            val loadedAd = Ref.ObjectRef<MaxAd?>()
            loadedAd.element = null
            val adModel = adsApplovin.adModel
            // The new loader replaces any earlier one on the helper and must be stored before its
            // listener is set and loadAd is called.
            adsApplovin.nativeAdLoader = MaxNativeAdLoader(adModel?.getNativeAd(), activity)
            adsApplovin.nativeAdLoader.setNativeAdListener(MaxNativeAdFrameListener(adsApplovin, loadedAd, adLayout))
            adsApplovin.nativeAdLoader.loadAd()
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
    }

    override fun onAdOpened() {
        super.onAdOpened()
    }

    override fun onAdClicked() {
        super.onAdClicked()
    }
}
