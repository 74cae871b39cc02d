/*
 * Handles a tap on a resource, and is passed around as a plain function of the raw DTO. It first
 * resets the view model and sends a click action with the converted resource. A rewarded item that
 * is still locked gets a dialog that offers a rewarded ad, and a successful ad marks the cached
 * item unlocked and refreshes the list. Every other item shows an interstitial instead.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia.tabs

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import com.lormelia.scarryicescreammcpe.R
import com.lormelia.scarryicescreammcpe.model.RawResourceDto
import com.lormelia.scarryicescreammcpe.util.showFragmentToast
import com.lormelia.scarryicescreammcpe.util.toResource
import com.lormelia.scarryicescreammcpe.viewmodel.DetailViewModel.Action
import com.lormelia.scarryicescreammcpe.viewmodel.setCachedItemUnlocked
import kotlinx.coroutines.launch

class ResourceClickHandler(
    private val owner: BaseTabFragment
) : (RawResourceDto) -> Unit {

    override operator fun invoke(dto: RawResourceDto) {
        owner.viewModel.resetState()
        owner.viewModel.sendEvent(Action.ResourceClickAction(dto.toResource()))

        // An item that is rewarded but already unlocked takes the interstitial branch, just as a
        // non-rewarded item does.
        if (dto.rewarded && !dto.unlocked) {
            AlertDialog.Builder(owner.requireContext()).apply {
                setCancelable(true)
                // The item's name is formatted into the localized "locked" title template.
                setTitle(String.format(owner.getString(R.string.item_is_locked), dto.name))
                setMessage(owner.getString(R.string.please_watch))
                setPositiveButton(owner.getString(R.string.watch)) { _, _ ->
                    owner.adsManager.showRewardedAd(
                        owner.requireActivity(),
                        owner.childFragmentManager
                    ) { success, isError ->
                        if (success) {
                            showFragmentToast(owner, owner.getString(R.string.unlocked))
                            // setCachedItemUnlocked suspends, so it is launched in viewModelScope;
                            // the refresh below runs straight after the launch without waiting for
                            // it.
                            owner.viewModel.viewModelScope.launch {
                                owner.viewModel.setCachedItemUnlocked()
                            }
                            owner.adapter.refresh()
                        } else if (isError) {
                            showFragmentToast(
                                owner, owner.getString(R.string.something_happened)
                            )
                        }
                    }
                }
                create().show()
            }
        } else {
            owner.adsManager.showInterstitial(
                owner.requireActivity(),
                owner.childFragmentManager, false, true, false,
                adStatus = { isRewarded ->
                    if (!isRewarded) {
                        owner.viewModel
                            .sendEvent(Action.AdDismissedEvent)
                    }
                }
            )

        }
    }
}
