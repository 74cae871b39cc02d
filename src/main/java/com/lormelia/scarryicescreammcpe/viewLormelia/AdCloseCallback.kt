/*
 * Reacts to the interstitial ad closing: only when no reward was earned does it send
 * AdDismissedEvent to the detail view model.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia

import com.lormelia.scarryicescreammcpe.viewmodel.DetailViewModel

class AdCloseCallback(private val handler: ResourceClickHandler) : (Boolean) -> Unit {
    override fun invoke(isRewarded: Boolean) {
        if (!isRewarded) {
            with (handler.holder) {
                activity.viewModel.sendEvent(DetailViewModel.Action.AdDismissedEvent)
            }
        }
    }
}
