/*
 * Wires the search screen: onCreate sets the data-bound layout, attaches the paging adapter to the
 * list, routes the keyboard action, the button and pull-to-refresh to listener classes, and
 * observes search results, UI actions and the refresh state. A search trims the typed text, turns
 * the spinner on and submits the query in the view model's scope.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.lormelia.scarryicescreammcpe.R
import com.lormelia.scarryicescreammcpe.ads.AdsManager
import com.lormelia.scarryicescreammcpe.databinding.SearchActivityBinding
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.ContentPagingAdapter
import com.lormelia.scarryicescreammcpe.viewmodel.DetailViewModel
import com.lormelia.scarryicescreammcpe.viewmodel.submitSearchQuery
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Searches resources by name; results are listed with their category, and a click goes through
 * the ads to the detail screen as in the tabs.
 */
class SearchActivityLormelia : AppCompatActivity() {

    lateinit var binding: SearchActivityBinding
    val viewModel: DetailViewModel by viewModel()
    val adsManager: AdsManager by inject()

    /**
     * Lazy, so the adapter is first built when onCreate hands it the list, once the activity can
     * supply the view model and ads manager.
     */
    val adapter by lazy {
        ContentPagingAdapter(this, adsManager, viewModel.imageUrlBuilder, ResourceClickHandler(SearchSetupHolder(this)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_lormelia)
        adapter.setupRecyclerView(binding.rvItem)
        binding.etSearch.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.btnSearch.setOnClickListener(SearchClickListener(this))
        binding.swrItem.setOnRefreshListener(SearchRefreshListener(this))

        viewModel.searchResults.observe(this, RawResourcesObserver<Unit>(this))
        viewModel.uiAction.observe(this, SearchResultObserver<Unit>(this))
        lifecycleScope.launch { observeRefreshState() }
    }

    /** Searches for the typed text; an empty field is ignored. */
    private fun performSearch() {
        // For example "  spider " becomes "spider" and is searched, while "   " trims to empty and
        // nothing happens.
        val query = binding.etSearch.text.toString().trim()
        if (query.isEmpty()) return
        binding.swrItem.isRefreshing = true
        // viewModelScope is not tied to the activity, so a search already submitted keeps running
        // through a rotation.
        viewModel.viewModelScope.launch { viewModel.submitSearchQuery(query) }
    }

    companion object {
        /**
         * Lets the listener classes, which live outside this class, reach the private
         * performSearch.
         */
        @JvmStatic
        fun performSearch(activity: SearchActivityLormelia) = activity.performSearch()

        @JvmStatic
        fun getViewModel(activity: SearchActivityLormelia) = activity.viewModel
    }
}
