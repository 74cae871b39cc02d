/*
 * Reacts to one Audience Network interstitial. The display, click and impression callbacks only
 * log or do nothing, so the caller hears nothing until the ad is gone, and no path passes true.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.util.Log
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.lormelia.scarryicescreammcpe.viewLormelia.ProgressDialogFragment

/**
 * Audience Network interstitial backup: shows the ad once loaded. A failed load or the ad's
 * dismissal dismisses the dialog and reports adStatus(false).
 */
class FanInterstitialListener(
    private val fanAds: InterstitialAdHolder,
    private val loading: ProgressDialogFragment?,
    private val adStatus: (isRewarded: Boolean) -> Unit
) : InterstitialAdListener {
    override fun onAdLoaded(ad: Ad?) {
        Log.d("FanInterstitial", "loaded")
        // The ad is taken from the holder rather than from the callback's argument, so the holder
        // must still hold the interstitial this listener was registered on.
        fanAds.interstitialAd.show()
    }

    override fun onError(ad: Ad?, adError: AdError?) {
        // adError may be null; the safe call then logs the text null instead of throwing.
        Log.d("FanInterstitial", "failed: ${adError?.errorMessage}")
        loading?.dismiss()
        adStatus(false)
    }

    override fun onInterstitialDisplayed(ad: Ad?) {
        Log.d("FanInterstitial", "displayed")
    }

    override fun onInterstitialDismissed(ad: Ad?) {
        loading?.dismiss()
        adStatus(false)
    }

    override fun onAdClicked(ad: Ad?) {
    }

    override fun onLoggingImpression(ad: Ad?) {
    }
}
