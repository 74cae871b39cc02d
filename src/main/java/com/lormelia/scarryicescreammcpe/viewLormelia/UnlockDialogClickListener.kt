/*
 * Runs when the user confirms the unlock dialog and shows a rewarded ad. If the reward is granted,
 * it toasts, marks the resource unlocked, refreshes the list and opens the detail screen for it.
 * If the ad reports an error, it only shows an error toast.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.lormelia.scarryicescreammcpe.R
import com.lormelia.scarryicescreammcpe.model.RawResourceDto
import com.lormelia.scarryicescreammcpe.util.showActivityToast
import com.lormelia.scarryicescreammcpe.util.toResource
import com.lormelia.scarryicescreammcpe.viewmodel.setItemUnlocked
import kotlinx.coroutines.launch

class UnlockDialogClickListener(
    private val activity: SearchActivityLormelia,
    private val resource: RawResourceDto
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        with(activity) {
            adsManager.showRewardedAd(this, supportFragmentManager) { reward, error ->
                if (reward) {
                    showActivityToast(getString(R.string.item_is_unlocked).format(resource.name))
                    // The unlock runs in a coroutine on the view model scope and is not awaited,
                    // so the refresh and screen start below follow right after the launch.
                    viewModel.viewModelScope.launch {
                        viewModel.setItemUnlocked(resource)
                    }
                    // Makes the adapter reload its data.
                    adapter.refresh()
                    startActivity(DetailActivityLormelia.createIntent(this, resource.toResource()))
                } else if (error) {
                    showActivityToast(getString(R.string.something_happened))
                }
            }
        }
    }
}
