/*
 * Replaces the search adapter's paging content with a fixed list of resource states. The work is
 * wrapped as a suspending function object so a caller can launch it as a coroutine body.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia

import androidx.paging.PagingData
import com.lormelia.scarryicescreammcpe.model.RawResourceDto
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder.ResourceState
import kotlinx.coroutines.CoroutineScope

/**
 * PagingData.from makes one static page, so the adapter shows exactly these items and loads no
 * more on its own; submitData suspends, so call it from a coroutine.
 */
suspend fun loadPagingData(owner: RawResourcesObserver<*>, items: List<ResourceState>) {
    owner.activity.adapter.submitData(
        PagingData.from(items)
    )
}

/** The coroutine RawResourcesObserver (Java) launches to run loadPagingData. */
class PagingLoadCoroutine(
    private val owner: RawResourcesObserver<*>,
    private val items: List<ResourceState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadPagingData(owner, items)
}
