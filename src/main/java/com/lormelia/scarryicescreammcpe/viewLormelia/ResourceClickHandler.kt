/*
 * Handles a tap on a search result. It resets the detail view model and sends it the clicked
 * resource. A rewarded item that is still locked gets a dialog whose watch button hands off to
 * UnlockDialogClickListener. Any other item goes straight to an interstitial ad, whose close
 * result goes to AdCloseCallback.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia

import androidx.appcompat.app.AlertDialog
import com.lormelia.scarryicescreammcpe.R
import com.lormelia.scarryicescreammcpe.model.RawResourceDto
import com.lormelia.scarryicescreammcpe.util.toResource
import com.lormelia.scarryicescreammcpe.viewmodel.DetailViewModel

class ResourceClickHandler(val holder: SearchSetupHolder) : (RawResourceDto) -> Unit {
    override fun invoke(resource: RawResourceDto) {
        with (holder.activity) {
            // The reset comes first, so the click action is applied to a fresh state rather than
            // one left from an earlier resource.
            viewModel.resetState()
            viewModel.sendEvent(
                DetailViewModel.Action.ResourceClickAction(resource.toResource())
            )
            // Both flags must match: a rewarded item already unlocked, or a non-rewarded one,
            // takes the interstitial branch.
            if (resource.rewarded && !resource.unlocked) {
                AlertDialog.Builder(this)
                    .setCancelable(true)
                    .setTitle(getString(R.string.item_is_locked).format(resource.name))
                    .setMessage(getString(R.string.please_watch))
                    .setPositiveButton(
                        getString(R.string.watch),
                        UnlockDialogClickListener(this, resource)
                    )
                    .create()
                    .show()
            } else {
                // Passing this handler lets AdCloseCallback reach the activity through holder when
                // the ad closes.
                adsManager.showInterstitial(
                    this,
                    supportFragmentManager,
                    false,
                    true,
                    false,
                    adStatus = AdCloseCallback(this@ResourceClickHandler)
                )
            }
        }
    }
}
