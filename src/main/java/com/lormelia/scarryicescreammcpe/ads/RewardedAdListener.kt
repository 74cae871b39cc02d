package com.lormelia.scarryicescreammcpe.ads

import com.lormelia.scarryicescreammcpe.viewLormelia.ProgressDialogFragment
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import kotlin.jvm.internal.Ref

/**
 * callback(isRewarded, isError): a failed load reports (false, true), and a granted reward reports (true,
 * false).
 */
class RewardedAdListener(
    private val dialog: ProgressDialogFragment,
    private val adRef: Ref.ObjectRef<MaxRewardedAd>,
    private val callback: (isRewarded: Boolean, isError: Boolean) -> Unit
): MaxRewardedAdListener {
    /**
     * adRef.element must be set before loading starts, because the ad is shown straight from it
     * once loaded.
     */
    override fun onAdLoaded(ad: MaxAd?) {
        // Dismiss the loading dialog
        dialog.dismiss()

        // Show the rewarded ad
        adRef.element.showAd()
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        // Dismiss the loading dialog
        dialog.dismiss()

        // A load failure reports isError = true and isRewarded = false.
        callback(false, true)
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        // Nothing to do: the dialog was dismissed when the ad loaded.
    }

    override fun onAdHidden(ad: MaxAd?) {
        // Hiding reports nothing: a reward is reported by onUserRewarded.
    }

    override fun onAdClicked(ad: MaxAd?) {
        // Clicks are not tracked.
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        callback(false, true)
    }

    override fun onRewardedVideoStarted(ad: MaxAd?) {
        // Nothing to do when the video starts.
    }

    override fun onRewardedVideoCompleted(ad: MaxAd?) {
    }

    /**
     * The only path that reports isRewarded = true.
     */
    override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
        callback(true, false)
    }
}
