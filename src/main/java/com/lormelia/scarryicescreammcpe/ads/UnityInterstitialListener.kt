/*
 * Listens for the load of one Unity interstitial and, on success, starts the show with an inline
 * show listener, so load and show outcomes end in the same finish. The ad passed to the load
 * callback is ignored; the ad given at construction is the one shown.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.util.Log
import com.lormelia.scarryicescreammcpe.viewLormelia.ProgressDialogFragment
import com.unity3d.mediation.IInterstitialAdLoadListener
import com.unity3d.mediation.IInterstitialAdShowListener
import com.unity3d.mediation.InterstitialAd
import com.unity3d.mediation.errors.LoadError
import com.unity3d.mediation.errors.ShowError

/**
 * Unity interstitial backup: shows the given ad once it has loaded. A failed load or show, or the
 * ad's closing, dismisses the dialog and reports adStatus(false).
 */
class UnityInterstitialListener(
    private val loading: ProgressDialogFragment?,
    private val adStatus: (isRewarded: Boolean) -> Unit,
    private val interstitialAd: InterstitialAd?
) : IInterstitialAdLoadListener {
    override fun onInterstitialLoaded(ad: InterstitialAd?) {
        Log.d("UnityMediation", "interstitial_loaded")
        // With a null constructor ad the safe call skips the show, so this successful load ends
        // without reaching finish.
        interstitialAd?.show(object : IInterstitialAdShowListener {
            override fun onInterstitialShowed(ad: InterstitialAd?) {
                Log.d("UnityMediation", "interstitial_showed")
            }

            override fun onInterstitialClicked(ad: InterstitialAd?) {
            }

            override fun onInterstitialClosed(ad: InterstitialAd?) {
                finish()
            }

            // msg may be null, in which case the template logs the word null.
            override fun onInterstitialFailedShow(ad: InterstitialAd?, error: ShowError?, msg: String?) {
                Log.d("UnityMediation", "interstitial_failedshow: $msg")
                finish()
            }
        })
    }

    override fun onInterstitialFailedLoad(ad: InterstitialAd?, error: LoadError?, msg: String?) {
        Log.d("UnityMediation", "interstitial_failedload: $msg")
        finish()
    }

    /**
     * Reached on three terminal events: a failed load, a failed show, or closing; a null dialog
     * skips straight to the report.
     */
    private fun finish() {
        loading?.dismiss()
        adStatus(false)
    }
}
