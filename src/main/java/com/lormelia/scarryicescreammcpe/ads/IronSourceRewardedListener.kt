/*
 * Reports a rewarded video through two flags, isRewarded and isError. Closing, start, end,
 * availability changes and clicks report nothing, so a video closed without a reward produces no
 * call at all. Unlike the interstitial listeners, the dialog here is required and is dismissed
 * when the video opens, not when it closes.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.util.Log
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import com.lormelia.scarryicescreammcpe.viewLormelia.ProgressDialogFragment

/**
 * IronSource rewarded backup: the dialog is dismissed when the video opens or fails to show; a
 * reward reports (true, false) and a failed show (false, true).
 */
class IronSourceRewardedListener(
    private val loading: ProgressDialogFragment,
    private val adStatus: (isRewarded: Boolean, isError: Boolean) -> Unit
) : RewardedVideoListener {
    override fun onRewardedVideoAdOpened() {
        Log.d("IronSource", "rewarded video opened")
        loading.dismiss()
    }

    override fun onRewardedVideoAdClosed() {
    }

    override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
    }

    override fun onRewardedVideoAdStarted() {
    }

    override fun onRewardedVideoAdEnded() {
    }

    override fun onRewardedVideoAdRewarded(placement: Placement?) {
        // Only reports; dismissing the dialog is left to the open and show-failure paths.
        adStatus(true, false)
    }

    override fun onRewardedVideoAdShowFailed(error: IronSourceError?) {
        Log.d("IronSource", "rewarded video failed to show: ${error?.errorMessage}")
        loading.dismiss()
        adStatus(false, true)
    }

    override fun onRewardedVideoAdClicked(placement: Placement?) {
    }
}
