/*
 * Checks the launcher screen as the app starts it, with Play's fake update and review managers put
 * in before setup so the screen uses them. A launch is ready once the tab pager has an adapter,
 * built from the server's tab config. The tests check the tab titles, banner, consent and review
 * log. They check the drawer's search, store and exit items. They follow the flexible update from
 * confirmation through download to the restart dialog that installs it. They also check that
 * TabsPagerAdapter keeps only active tabs.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.google.android.gms.ads.AdView
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.android.ump.ConsentInformation
import com.lormelia.scarryicescreammcpe.AppTestBase
import com.lormelia.scarryicescreammcpe.R
import com.lormelia.scarryicescreammcpe.model.TabConfigLormelia
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.TabsPagerAdapter
import com.lormelia.scarryicescreammcpe.viewLormelia.tabs.AddOnsTabFragment
import com.lormelia.scarryicescreammcpe.viewLormelia.tabs.SkinsTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** The main screen (job 2): tabs from the server's config, drawer, banner, consent, update, review. */
class MainScreenTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so both fakes are made with the current test's application.
     */
    private val update by lazy { FakeAppUpdateManager(app) }
    private val review by lazy { FakeReviewManager(app) }

    /** The launcher with Play's fake managers, once its tabs are there. */
    private fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).also {
            // Set between build and setup, so onCreate already uses the fakes.
            it.get().appUpdateManager = update
            it.get().reviewManager = review
            it.setup()
            // The adapter is set only once the tab config has arrived.
            waitFor { MainActivity.getBinding(it.get()).viewPager.adapter != null }
        }

    @Test
    fun startShowsActiveTabsBannerConsentAndReview() {
        val activity = launch().get()
        val binding = MainActivity.getBinding(activity)
        val titles = (0 until binding.tabLayout.tabCount).map { binding.tabLayout.getTabAt(it)!!.text.toString() }
        // The stub server's config activates all four tabs, in this order.
        assertEquals(listOf(".Mcworld", "Add-ons", "Texture Packs", "Skins Png"), titles)
        waitFor { binding.bannerContainer.getChildAt(0) is AdView }
        // the stand-in's consent form was shown once and dismissed: consent is obtained
        waitFor { activity.consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED }
        // A successful review flow logs sukses under the review tag.
        waitFor { ShadowLog.getLogsForTag("review").any { it.msg == "sukses" } }
    }

    @Test
    fun drawerOpensSearchAndStorePageAndExits() {
        val activity = launch().get()
        val nav = MainActivity.getBinding(activity).navView
        // Calls the drawer's listener directly instead of through the drawer's views.
        fun select(id: Int) = NavigationItemSelectedListener(activity).onNavigationItemSelected(nav.menu.findItem(id))
        select(R.id.search)
        assertEquals(SearchActivityLormelia::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        select(R.id.rate)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Rate opens the store page for this package.
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=${app.packageName}"), store.data)
        select(R.id.exit)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun downloadedUpdateIsInstalledFromTheRestartDialog() {
        // An update with version code 2 is offered at launch, which brings up the confirmation
        // dialog.
        update.setUpdateAvailable(2)
        val controller = launch()
        assertTrue(update.isConfirmationDialogVisible)
        update.userAcceptsUpdate()
        update.downloadStarts()
        update.downloadCompletes()
        // The restart dialog is expected after this resume, once the update's download has
        // completed.
        controller.pause().resume()
        // The positive button of the restart dialog starts the install.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { update.isInstallSplashScreenVisible }
    }

    @Test
    fun onlyActiveTabsInConfigOrder() {
        val fm: FragmentManager = launch().get().supportFragmentManager
        // Two of the four flags are set, so only their two tabs are made, in config order.
        val adapter = TabsPagerAdapter(fm, TabConfigLormelia(false, true, true, false))
        assertEquals(listOf(AddOnsTabFragment::class.java, SkinsTabFragment::class.java), adapter.fragments.map { it.javaClass })
        assertEquals(listOf("Add-ons", "Skins Png"), adapter.pageTitles)
        // A null config gives no tabs.
        assertEquals(0, TabsPagerAdapter(fm, null).count)
    }
}
