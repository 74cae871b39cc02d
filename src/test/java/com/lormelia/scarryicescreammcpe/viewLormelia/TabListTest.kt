/*
 * Robolectric tests of a tab's list: each test launches MainActivity and waits until its Maps tab
 * holds six resources and has stopped refreshing, then works through the cards. mapsTab stores the
 * launched activity, and openedResource reads the intents started from it, so every test calls
 * mapsTab first. models, holder and card read the paging adapter's current snapshot, so they see
 * only what has loaded so far. waitFor polls a condition while the app's work goes on.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lormelia.scarryicescreammcpe.AppTestBase
import com.lormelia.scarryicescreammcpe.database.ResourceDao
import com.lormelia.scarryicescreammcpe.databinding.LayoutItemBinding
import com.lormelia.scarryicescreammcpe.model.Resource
import com.lormelia.scarryicescreammcpe.util.ConfigPreferences
import com.lormelia.scarryicescreammcpe.util.toResource
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder.AdViewHolder
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder.ContentViewHolder
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder.ResourceState
import com.lormelia.scarryicescreammcpe.viewLormelia.tabs.BaseTabFragment
import com.lormelia.scarryicescreammcpe.viewLormelia.tabs.MapsTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A tab's list (job 3), opening an item through the ads (job 4) and unlocking one (job 5). */
class TabListTest : AppTestBase() {
    /**
     * Set only by mapsTab; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity

    /** The launcher's first tab (Maps) once all six maps of the catalogue are listed. */
    private fun mapsTab(): BaseTabFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity = main
        var tab: BaseTabFragment? = null
        waitFor {
            tab = main.supportFragmentManager.fragments.filterIsInstance<MapsTabFragment>().firstOrNull()
            // The let gives null while no Maps fragment exists yet; comparing with true turns that
            // into false, so waitFor keeps polling.
            tab?.let { models(it).size == 6 && !it.binding.swrItem.isRefreshing } == true
        }
        return tab!!
    }

    /**
     * Keeps only ResourceModel rows, so the ad row (ResourceState.Idle) never shifts the result;
     * each row's dto is returned in list order.
     */
    private fun models(tab: BaseTabFragment) =
        tab.adapter.snapshot().items.filterIsInstance<ResourceState.ResourceModel>().map { it.dto }

    /** The view holder at [position] of the tab's RecyclerView, scrolled into view. */
    private fun holder(tab: BaseTabFragment, position: Int): RecyclerView.ViewHolder {
        // findViewHolderForAdapterPosition finds only rows that are laid out, so the list scrolls
        // there first and then polls until a layout pass has bound the row.
        tab.binding.rvItem.scrollToPosition(position)
        var holder: RecyclerView.ViewHolder? = null
        waitFor { holder = tab.binding.rvItem.findViewHolderForAdapterPosition(position); holder != null }
        return holder!!
    }

    /** The card of the named resource. */
    private fun card(tab: BaseTabFragment, name: String): LayoutItemBinding = (holder(tab,
        tab.adapter.snapshot().items.indexOfFirst { (it as? ResourceState.ResourceModel)?.dto?.name == name }
    ) as ContentViewHolder).binding

    /**
     * nextStartedActivity removes the intent from Robolectric's queue, so a second call gives the
     * next intent or null; the resource comes from the RESOURCE serializable extra.
     */
    private fun openedResource(): Resource? =
        shadowOf(activity).nextStartedActivity?.getSerializableExtra("RESOURCE") as Resource?

    @Test
    fun tabListsItsTypeWithAdRowsAndRefreshesOnPull() {
        val tab = mapsTab()
        assertEquals(listOf(1, 2, 3, 4, 5, 6), models(tab).map { it.id })
        val rows = tab.adapter.snapshot().items
        // one ad row, between two items: at the 4th of the 7 separator calls (before, between and after the 6)
        val ad = rows.indexOf(ResourceState.Idle)
        // Exactly one ad row: six items plus the ad give indices 0 to 6, and the filter must
        // return just the index that indexOf found.
        assertEquals(listOf(ad), rows.indices.filter { rows[it] == ResourceState.Idle })
        assertTrue(ad in 1..5)
        assertTrue(holder(tab, ad) is AdViewHolder)
        val card = card(tab, "Frozen Park")
        assertEquals("Frozen Park", card.nameText.text.toString())
        assertEquals(View.GONE, card.categoryCheckBox.visibility)
        assertEquals(View.GONE, tab.binding.pbAppend.visibility)

        // pulling reloads the list from the server: a stale local copy is replaced
        val apkId = koin<ConfigPreferences>().preferences.getInt("APK_ID", 0)
        // A renamed copy of the first item, carrying the APK_ID the app stored (0 if none),
        // written straight to the database.
        val stale = models(tab).first().toResource().copy(name = "Stale", apkId = apkId)
        runBlocking { koin<ResourceDao>().insertResources(listOf(stale)) }
        waitFor { models(tab).first().name == "Stale" }
        // Reflection reaches SwipeRefreshLayout's private listener because setRefreshing(true)
        // does not notify it, while a pull gesture calls onRefresh.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(tab.binding.swrItem) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { models(tab).first().name == "Frozen Park" && !tab.binding.swrItem.isRefreshing }
    }

    @Test
    fun clicksAreCountedAndEveryIntervalThOneShowsTheInterstitialBeforeTheDetail() {
        val tab = mapsTab()
        // The !! operators fail the test when the stored ad rule or its interval is null.
        val interval = koin<ConfigPreferences>().adRule!!.interval!!
        for (click in 1..interval) {
            card(tab, "Frozen Park").root.performClick()
            // Each click adds one to CLICK_COUNT, starting from zero; with an interval of 3,
            // clicks 1 and 2 open the detail and click 3 shows the interstitial.
            assertEquals(click, koin<ConfigPreferences>().preferences.getInt("CLICK_COUNT", 0))
            if (click < interval) {
                // held back by the interval: the detail opens at once
                assertEquals("Frozen Park", openedResource()!!.name)
            } else {
                // the interstitial runs first; the detail opens when it ends
                assertNull(openedResource())
                // peek leaves the intent queued, so openedResource below still receives it.
                waitFor { shadowOf(activity).peekNextStartedActivity() != null }
                assertEquals("Frozen Park", openedResource()!!.name)
            }
        }
    }

    @Test
    fun lockedItemAsksForTheRewardedAdThenIsStoredUnlocked() {
        val tab = mapsTab()
        val locked = card(tab, "Ice Scream Factory")
        assertEquals(View.VISIBLE, locked.lockOverlay.visibility)
        locked.root.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Ice Scream Factory is locked", dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The positive button leads to the rewarded ad; the wait ends once the stored item with id
        // 2 reads as unlocked.
        waitFor { models(tab).first { it.id == 2 }.unlocked }
        assertEquals("Unlocked", ShadowToast.getTextOfLatestToast())
        // The card is fetched again because the list rebinds its rows after the update, so an
        // older binding may be stale.
        waitFor { card(tab, "Ice Scream Factory").lockOverlay.visibility == View.GONE }
        // an unlocked item opens like any other
        card(tab, "Ice Scream Factory").root.performClick()
        assertEquals(2, openedResource()!!.id)
    }
}
