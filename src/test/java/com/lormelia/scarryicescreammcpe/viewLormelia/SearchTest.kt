/*
 * Checks the search screen, built and set up on a test's first use of activity. A search action or
 * the search button sends the typed query to the view model, whose paged results feed the adapter.
 * The tests read the adapter's snapshot and its view holders. They check that matches are listed
 * with their category and that a click opens the detail screen with the resource. They also check
 * that a blank query starts nothing, that a query with no match shows the empty placeholder, and
 * that a pull to refresh repeats the last search.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia

import android.view.View
import android.view.inputmethod.EditorInfo
import com.lormelia.scarryicescreammcpe.AppTestBase
import com.lormelia.scarryicescreammcpe.model.Resource
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder.ContentViewHolder
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder.EmptyViewHolder
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder.ResourceState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The search screen (job 6). */
class SearchTest : AppTestBase() {
    private val activity by lazy { Robolectric.buildActivity(SearchActivityLormelia::class.java).setup().get() }

    private fun type(query: String) = activity.binding.etSearch.setText(query)

    /**
     * The items the adapter holds at this moment, taken from its paging snapshot.
     */
    private fun rows() = activity.adapter.snapshot().items

    @Test
    fun searchActionListsMatchesWithTheirCategoryAndAClickOpensTheDetail() {
        type("ice")
        activity.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { rows().isNotEmpty() && !activity.binding.swrItem.isRefreshing }
        val found = rows().map { (it as ResourceState.ResourceModel).dto }
        // The two catalogue names containing ice, in the server's order.
        assertEquals(listOf("Ice Scream Factory", "Ice Cream Truck"), found.map { it.name })

        val position = found.indexOfFirst { it.name == "Ice Cream Truck" }
        var holder: ContentViewHolder? = null
        // Row views are bound only after layout, so keep asking until the holder exists.
        waitFor { holder = activity.binding.rvItem.findViewHolderForAdapterPosition(position) as? ContentViewHolder; holder != null }
        assertEquals(View.VISIBLE, holder!!.binding.categoryCheckBox.visibility)
        // The row's category label shows the resource's stored category.
        assertEquals("AddOns", holder!!.binding.categoryCheckBox.text.toString())

        holder!!.binding.root.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivityLormelia::class.java.name, opened.component!!.className)
        // The detail intent carries the resource as a Serializable under RESOURCE.
        assertEquals("Ice Cream Truck", (opened.getSerializableExtra("RESOURCE") as Resource).name)
    }

    @Test
    fun emptyQueryIsIgnoredNoMatchShowsThePlaceholderAndPullRepeatsTheSearch() {
        type("  ")
        activity.binding.btnSearch.performClick()
        waitFor { true }
        // The blank query started no refresh.
        assertFalse(activity.binding.swrItem.isRefreshing)
        assertTrue(rows().isEmpty())
        SearchRefreshListener(activity).onRefresh()
        waitFor { activity.viewModel.searchResults.value != null }
        // A refresh with no search made yet still sets results, which list as a single Loading
        // item.
        assertEquals(listOf(ResourceState.Loading), rows())

        type("no such pack")
        activity.binding.btnSearch.performClick()
        val first = activity.viewModel.searchResults.value
        // An identity comparison: the new search must set a new results object.
        waitFor { activity.viewModel.searchResults.value !== first }
        waitFor { activity.binding.rvItem.findViewHolderForAdapterPosition(0) is EmptyViewHolder }
        // The snapshot still holds a single Loading item while the empty placeholder is shown.
        assertEquals(listOf(ResourceState.Loading), rows())

        val before = activity.viewModel.searchResults.value
        SearchRefreshListener(activity).onRefresh()
        waitFor { activity.viewModel.searchResults.value !== before && !activity.binding.swrItem.isRefreshing }
        // The refresh ran with the last query made.
        assertEquals("no such pack", activity.viewModel.searchQuery)
    }
}
