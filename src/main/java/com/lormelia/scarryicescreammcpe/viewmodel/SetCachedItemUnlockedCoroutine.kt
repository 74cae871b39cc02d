/*
 * Marks the current resource unlocked in the database, then publishes it again as Loaded. Returns
 * early when none is set.
 */
package com.lormelia.scarryicescreammcpe.viewmodel

import com.lormelia.scarryicescreammcpe.viewmodel.DetailViewModel.State

internal suspend fun DetailViewModel.setCachedItemUnlocked() {
    currentResource ?: return
    repository.resourceDao.updateUnlocked(currentResource!!.id, true)
    setState(
        State.Loaded(currentResource ?: resourceLiveData.value!!)
    )
}
