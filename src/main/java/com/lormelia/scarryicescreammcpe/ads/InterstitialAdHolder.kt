/*
 * Holds a context and ad model and builds one Facebook InterstitialAd from them, on the first read
 * of interstitialAd.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.content.Context
import com.lormelia.scarryicescreammcpe.model.AdModelLormelia
import com.facebook.ads.InterstitialAd

class InterstitialAdHolder(@JvmField val context: Context) {
    var timeoutMs: Int = 1000
    @JvmField var adModel: AdModelLormelia? = null

    /**
     * Created once, on first access, so adModel has to be set before then; later changes to
     * adModel are not picked up.
     */
    private val interstitialAdLazy: Lazy<InterstitialAd> = lazy {
        InterstitialAd(context, adModel?.interstitial)
    }

    val interstitialAd: InterstitialAd
        get() = interstitialAdLazy.value
}
