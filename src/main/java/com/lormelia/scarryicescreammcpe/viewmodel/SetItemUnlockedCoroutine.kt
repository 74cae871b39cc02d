/*
 * Sets the unlocked flag on the database row with the given id.
 */
package com.lormelia.scarryicescreammcpe.viewmodel

import com.lormelia.scarryicescreammcpe.model.RawResourceDto

internal suspend fun DetailViewModel.setItemUnlocked(dto: RawResourceDto) {
    repository.resourceDao.updateUnlocked(dto.id, true)
}
