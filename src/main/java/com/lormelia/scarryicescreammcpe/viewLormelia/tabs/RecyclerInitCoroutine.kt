/*
 * Builds the paged resource list for one tab and feeds it to the fragment's adapter. A remote
 * mediator is keyed by the tab's resource type, and a Pager is given a factory that can invalidate
 * its current source. A Room observer on the Resource and ResourceProperties tables invalidates
 * that source and is removed when the calling coroutine's job completes. Each PagingData is
 * wrapped as ResourceModel items, gets an Idle entry at every fourth separator slot, and is then
 * submitted.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia.tabs

import androidx.paging.ExperimentalPagingApi
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import com.lormelia.scarryicescreammcpe.repository.ResourceRemoteMediator
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder.ResourceState.Idle
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder.ResourceState.ResourceModel
import com.lormelia.scarryicescreammcpe.viewmodel.ResourceTypeLoader
import kotlinx.coroutines.flow.collectLatest
import androidx.room.InvalidationTracker
import com.lormelia.scarryicescreammcpe.database.AppDatabase
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job
import org.koin.android.ext.android.get

class RecyclerInitCoroutine(
    private val fragment: BaseTabFragment
) {

    @OptIn(ExperimentalPagingApi::class)
    suspend fun invokeSuspend() {
        with(fragment) {
            val type = resourceType
            val repository = viewModel.repository
            // The type name is lowercased before it reaches the mediator, so a type whose name is,
            // say, MAPS is passed as "maps".
            val remoteMediator = ResourceRemoteMediator(
                repository.resourceDao,
                repository.api,
                repository.resourcePagePref,
                type.name.lowercase()
            )
            // A Room PagingSource starts watching its tables only some time after it is made, so
            // a page the mediator writes in between would not show. One observer, registered
            // before the Pager starts and kept while it runs, invalidates the current source.
            val sources = InvalidatingPagingSourceFactory(ResourceTypeLoader(viewModel, type))
            val tracker = get<AppDatabase>().invalidationTracker
            val observer = object : InvalidationTracker.Observer(arrayOf("Resource", "ResourceProperties")) {
                override fun onInvalidated(tables: Set<String>) = sources.invalidate()
            }
            tracker.addObserver(observer)
            // The observer's lifetime is tied to the coroutine that runs this method, because
            // collectLatest below only stops when that coroutine is cancelled.
            currentCoroutineContext().job.invokeOnCompletion { tracker.removeObserver(observer) }

            Pager(
                config = viewModel.pagingConfig,
                remoteMediator = remoteMediator,
                pagingSourceFactory = sources
            ).flow
                .collectLatest { pagingData ->
                    var counter = 0

                    // The counter is declared inside the collect lambda, so it starts again at
                    // zero for each new PagingData.
                    val resourceModelPagingData = pagingData.map {
                        ResourceModel(it)
                    }

                    // Every fourth separator position gets an Idle entry
                    val separatedData = resourceModelPagingData.insertSeparators(
                        terminalSeparatorType = TerminalSeparatorType.FULLY_COMPLETE
                    ) { _, _ ->
                        if (++counter % 4 == 0) {
                            Idle
                        } else {
                            null
                        }
                    }

                    // submitData suspends while this PagingData is shown, and collectLatest
                    // cancels it when the Pager emits a newer one.
                    adapter.submitData(separatedData)
                }
        }
    }

}
