/*
 * Drives one MAX interstitial attempt: the load callback starts the show itself, and every ending
 * path goes through finish. Display and click change nothing, and the value passed on is never
 * true, even after the ad was watched to the end.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.lormelia.scarryicescreammcpe.viewLormelia.ProgressDialogFragment

/**
 * AppLovin MAX interstitial backup: shows the manager's current interstitial once loaded. A
 * failed load or display, or the ad's hiding, dismisses the dialog and reports adStatus(false).
 */
class ApplovinInterstitialListener(
    private val applovinMaxAds: BannerAdManager,
    private val loading: ProgressDialogFragment?,
    private val adStatus: (isRewarded: Boolean) -> Unit
) : MaxAdListener {
    override fun onAdLoaded(ad: MaxAd?) {
        Log.d("applovinMax Inject", "Interstitial loaded")
        // The ad is read from the shared manager when this callback fires, not captured earlier,
        // so it is whatever interstitialAd holds at that moment.
        applovinMaxAds.interstitialAd.showAd()
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        Log.d("applovinMax Inject", "Interstitial failed to load")
        finish()
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        Log.d("applovinMax Inject", "Interstitial displayed")
    }

    override fun onAdHidden(ad: MaxAd?) {
        finish()
    }

    override fun onAdClicked(ad: MaxAd?) {
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        finish()
    }

    /**
     * Shared ending for load failure, display failure and hiding; with a null dialog only the
     * callback runs.
     */
    private fun finish() {
        loading?.dismiss()
        adStatus(false)
    }
}
