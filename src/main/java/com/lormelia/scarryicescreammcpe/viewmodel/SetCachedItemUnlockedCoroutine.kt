package com.lormelia.scarryicescreammcpe.viewmodel

import com.lormelia.scarryicescreammcpe.viewmodel.ResourceViewModel.State

internal suspend fun ResourceViewModel.setCachedItemUnlocked() {
    // With no current resource there is nothing to unlock or report.
    currentResource ?: return
    repository.resourceDao.updateUnlocked(currentResource!!.id, true)
    setState(
        State.Loaded(currentResource ?: resourceItem.value!!)
    )
}
