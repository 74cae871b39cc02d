/*
 * Holds no ad object, so the SDK decides which loaded interstitial appears. Opening, show success
 * and clicks report nothing, so the caller hears only the final false.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.util.Log
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.lormelia.scarryicescreammcpe.viewLormelia.ProgressDialogFragment

/**
 * IronSource interstitial backup: shows the interstitial once ready. A failed load or show, or
 * the ad's closing, dismisses the dialog and reports adStatus(false).
 */
class IronSourceInterstitialListener(
    private val loading: ProgressDialogFragment?,
    private val adStatus: (isRewarded: Boolean) -> Unit
) : InterstitialListener {
    override fun onInterstitialAdReady() {
        // A static call, so it is not tied to any particular load request.
        IronSource.showInterstitial()
    }

    override fun onInterstitialAdLoadFailed(error: IronSourceError?) {
        // A null error logs as null through the safe call.
        Log.d("IronSource", "interstitial failed to load: ${error?.errorMessage}")
        finish()
    }

    override fun onInterstitialAdOpened() {
        Log.d("IronSource", "interstitial opened")
    }

    override fun onInterstitialAdClosed() {
        finish()
    }

    override fun onInterstitialAdShowSucceeded() {
    }

    override fun onInterstitialAdShowFailed(error: IronSourceError?) {
        Log.d("IronSource", "interstitial failed to show: ${error?.errorMessage}")
        finish()
    }

    override fun onInterstitialAdClicked() {
    }

    /**
     * The dialog is dismissed before the caller is told, and a null dialog goes straight to the
     * report.
     */
    private fun finish() {
        loading?.dismiss()
        adStatus(false)
    }
}
