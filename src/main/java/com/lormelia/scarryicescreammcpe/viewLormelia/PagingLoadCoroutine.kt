package com.lormelia.scarryicescreammcpe.viewLormelia

import androidx.paging.PagingData
import com.lormelia.scarryicescreammcpe.model.RawResourceDto

/**
 * Wraps a ready list in static PagingData; submitData suspends, so call it from a coroutine.
 */
suspend fun loadPagingData(owner: RawResourcesObserver, items: List<RawResourceDto>) {
    owner.activity.adapter.submitData(
        PagingData.from(items)
    )
}
