/*
 * Represents a list entry as either a loaded resource, optionally marked as coming from a search,
 * a loading placeholder, or idle.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder

import com.lormelia.scarryicescreammcpe.model.RawResourceDto

sealed class ResourceState {
    data class ResourceModel(
        @JvmField val dto: RawResourceDto,
        @JvmField val isFromSearch: Boolean = false
    ): ResourceState()

    object Loading : ResourceState()

    object Idle : ResourceState()
}
