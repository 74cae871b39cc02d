package com.lormelia.scarryicescreammcpe.viewLormelia

import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest

/**
 * Shows the swipe-refresh spinner only while the adapter's refresh load is Loading; collection
 * keeps running while the flow stays active.
 */
suspend fun SearchActivityLormelia.observeRefreshState() {
    adapter.loadStateFlow
        .collectLatest {
            binding.swrItem.isRefreshing = it.refresh is LoadState.Loading
        }
}
