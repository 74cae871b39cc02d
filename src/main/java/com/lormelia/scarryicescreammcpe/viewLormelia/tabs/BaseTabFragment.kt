/*
 * Shows one resource type, supplied by each subclass, as a paged and refreshable list inside a
 * tab. When the fragment is created it loads ads into the ad manager. Once the view exists it
 * binds the paging adapter to the recycler view and starts feeding it pages. It also mirrors the
 * refresh and append load states onto the swipe indicator and progress bar, and opens the detail
 * screen when the shared view model emits an open event.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.lormelia.scarryicescreammcpe.ads.AdsManager
import com.lormelia.scarryicescreammcpe.databinding.FragmentItemTabBinding
import com.lormelia.scarryicescreammcpe.model.ResourceType
import com.lormelia.scarryicescreammcpe.util.toVisibility
import com.lormelia.scarryicescreammcpe.viewLormelia.DetailActivityLormelia
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.ContentPagingAdapter
import com.lormelia.scarryicescreammcpe.viewmodel.DetailViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class BaseTabFragment : Fragment() {
    abstract val resourceType: ResourceType

    /**
     * Scoped to the host activity, so every tab of that activity shares this instance, its
     * repository and its events.
     */
    val viewModel: DetailViewModel by sharedViewModel()
    val adsManager by inject<AdsManager>()

    /**
     * Lazy so that the activity and the shared view model are first read in onViewCreated, after
     * the fragment is attached.
     */
    val adapter by lazy {
        ContentPagingAdapter(
            activity,
            adsManager,
            viewModel.imageUrlBuilder,
            ResourceClickHandler(this)
        )
    }

    /**
     * Assigned in onCreateView and replaced each time the view is recreated, and reading it
     * earlier throws.
     */
    lateinit var binding: FragmentItemTabBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment rather than its view, so ads are fetched once per fragment instance
        // and not again when the view is recreated.
        lifecycleScope.launchWhenCreated {
            adsManager.assignAdModels(viewModel.repository.getAds())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentItemTabBinding.inflate(layoutInflater)
        return binding.root
    }

    // Feeds the adapter with the paged resources of this tab's type.
    private suspend fun RecyclerInitCoroutine() {
        RecyclerInitCoroutine(this).invokeSuspend()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setupRecyclerView(binding.rvItem)
        binding.swrItem.setOnRefreshListener {
            // Restarts paging from the first page, and the load state collector below then shows
            // and clears the swipe spinner.
            adapter.refresh()
        }

        // Uses the view lifecycle so paging and collection stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            RecyclerInitCoroutine()
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // For example, while refresh is Loading the spinner shows, and when append finishes
            // the bottom bar is hidden.
            adapter.loadStateFlow.collectLatest {
                binding.swrItem.isRefreshing = (it.refresh is LoadState.Loading)
                binding.pbAppend.visibility = (it.append is LoadState.Loading).toVisibility()
            }
        }

        viewModel.uiAction.observe(this) {
            // A null event, or any action other than OpenDetail, is ignored.
            when (val action = it?.consume()) {
                is DetailViewModel.Event.OpenDetail -> startActivity(
                    DetailActivityLormelia.createIntent(
                        requireContext(),
                        action.resource
                    )
                )
                else -> Unit
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
