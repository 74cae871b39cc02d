/*
 * Receives Google ad events for a native ad shown in a card. When the Google load fails, it reads
 * the saved ad rule and loads a backup native ad into the same card binding, from Facebook
 * Audience Network or AppLovin MAX. A successful load is only logged, and the other events just
 * call the base class.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.util.Log
import com.lormelia.scarryicescreammcpe.databinding.NativeAdCardBinding
import androidx.fragment.app.FragmentActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.lormelia.scarryicescreammcpe.model.AdRule
import com.lormelia.scarryicescreammcpe.model.AdType
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref

class NativeAdListener(
    private val adManager: AdsManager,
    private val adBinding: NativeAdCardBinding,
    private val activity: FragmentActivity?
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
    }

    override fun onAdClosed() {
        super.onAdClosed()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)

        // A null rule matches neither branch, so no backup loads; the MAX branch also needs a
        // non-null activity.
        val rule: AdRule? = adManager.appPreference.getAdRule()
        if (rule?.nativeBackup == AdType.Fan.name) {
            // Fall back to a Facebook Audience Network native ad
            val fanAds = adManager.fanAds
            // Uses the fan model's nativeAd placement. The FanNativeAdListener gets the result
            // together with the card binding, and MediaCacheFlag.ALL requests caching of all the
            // ad's media.
            val nativeAd = NativeAd(fanAds.context, fanAds.adModel?.nativeAd)
            val listener = FanNativeAdListener(fanAds, nativeAd, adBinding)
            nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                    .withAdListener(listener)
                    .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                    .build()
            )
        } else if (rule?.nativeBackup == AdType.ApplovinMax.name && activity != null) {
            // Fall back to an AppLovin MAX native ad
            val applovinMaxAds = adManager.applovinMaxAds
            // A fresh holder starting at null, so the first MAX ad loaded has nothing to destroy;
            // the card listener then keeps the latest ad here.
            val adRef = Ref.ObjectRef<MaxAd?>()
            adRef.element = null
            // Replaces the manager's loader on every Google failure; the card listener later
            // destroys old ads through this same loader.
            applovinMaxAds.nativeAdLoader = MaxNativeAdLoader(applovinMaxAds.adModel?.nativeAd, activity)
            applovinMaxAds.nativeAdLoader.setNativeAdListener(
                MaxNativeAdCardListener(applovinMaxAds, adRef, adBinding)
            )
            applovinMaxAds.nativeAdLoader.loadAd()
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.d("ADS_MANAGER", "Native Ad loaded")
    }

    override fun onAdOpened() {
        super.onAdOpened()
    }

}
