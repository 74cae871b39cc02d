package com.lormelia.scarryicescreammcpe.ads

import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.ironsource.mediationsdk.IronSource
import com.lormelia.scarryicescreammcpe.util.ConfigPreferences
import com.lormelia.scarryicescreammcpe.viewLormelia.MainActivity
import com.lormelia.scarryicescreammcpe.viewLormelia.ProgressDialogFragment
import com.unity3d.mediation.UnityMediation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** AdsManager's full-screen ads: init, interstitial with its click interval, rewarded, and their backups. */
class AdsManagerTest : AdsTestBase() {

    /** Shows an interstitial behind the progress dialog; returns adStatus once the flow has ended. */
    private fun interstitial(activity: MainActivity, force: Boolean = true): Boolean {
        var status: Boolean? = null
        ads.showInterstitial(activity, activity.supportFragmentManager, isForce = force, showProgress = true) { status = it }
        waitFor { status != null }
        assertNoDialog(activity)
        return status!!
    }

    private fun rewarded(activity: MainActivity): Pair<Boolean, Boolean> {
        var status: Pair<Boolean, Boolean>? = null
        ads.showRewardedAd(activity, activity.supportFragmentManager) { rewarded, error -> status = rewarded to error }
        waitFor { status != null }
        assertNoDialog(activity)
        return status!!
    }

    private fun assertNoDialog(activity: MainActivity) {
        activity.supportFragmentManager.executePendingTransactions()
        assertNull(activity.supportFragmentManager.findFragmentByTag(""))
    }

    @Test
    fun adMobInitLogsOneLinePerAdapter() {
        ShadowLooper.idleMainLooper()
        val lines = ShadowLog.getLogsForTag("MyApp").map { it.msg }
        assertEquals(2, lines.size)
        assertTrue(lines.all { it.startsWith("Adapter name: ") })
    }

    @Test
    fun interstitialShowsThePreloadedAdMobAdBehindTheDialog() {
        val activity = startMain()
        waitFor { logged("interestial", "Ad was loaded") == 1 }
        var status: Boolean? = null
        ads.showInterstitial(activity, activity.supportFragmentManager, showProgress = true) { status = it }
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("") is ProgressDialogFragment)
        waitFor { status != null }
        assertEquals(false, status)
        assertEquals(1, logged("interestial", "Ad showed fullscreen content."))
        assertNoDialog(activity)
        // the next one is preloaded after the dismissal
        waitFor { logged("interestial", "Ad was loaded") == 2 }
    }

    @Test
    fun clickIntervalSkipsAndPasses() {
        val activity = startMain()
        val prefs = koin<ConfigPreferences>()
        // the stub server's rule has interval 3
        for ((count, force, passes) in listOf(Triple(1, false, false), Triple(3, false, true), Triple(4, true, true))) {
            waitFor { logged("interestial", "Ad was loaded") > logged("interestial", "Ad showed fullscreen content.") }
            prefs.editor.putInt("CLICK_COUNT", count).commit()
            val shown = logged("interestial", "Ad showed fullscreen content.")
            assertFalse(interstitial(activity, force))
            assertEquals("click $count", if (passes) shown + 1 else shown, logged("interestial", "Ad showed fullscreen content."))
        }
    }

    @Test
    fun interstitialRunsTheRulesBackupNetworkWhenAdMobHasNoFill() {
        MobileAds.noFill = true
        val activity = startMain()
        val shownLogs = mapOf(
            "Fan" to ("FanInterstitial" to "displayed"),
            "Unity" to ("UnityMediation" to "interstitial_showed"),
            "ApplovinMax" to ("applovinMax Inject" to "Interstitial displayed"),
            "IronSource" to ("IronSource" to "interstitial opened")
        )
        for ((network, log) in shownLogs) {
            backup("interstitialBackup", network)
            assertFalse(interstitial(activity))
            assertEquals(network, 1, logged(log.first, log.second))
        }
        // a name with no backup reports "not shown" at once
        backup("interstitialBackup", "StartApp")
        var status: Boolean? = null
        ads.showInterstitial(activity, activity.supportFragmentManager, isForce = true, showProgress = true) { status = it }
        assertEquals(false, status)
        assertNoDialog(activity)
    }

    @Test
    fun rewardedReportsTheRewardElseNothingShown() {
        val activity = startMain()
        assertEquals(true to false, rewarded(activity))
        MobileAds.showFails = true
        assertEquals(false to true, rewarded(activity))
        MobileAds.showFails = false

        MobileAds.noFill = true
        val noFills = mapOf<String, (Boolean) -> Unit>(
            "Unity" to { UnityMediation.noFill = it },
            "ApplovinMax" to { AppLovinSdk.noFill = it },
            "IronSource" to { IronSource.noFill = it }
        )
        for ((network, noFill) in noFills) {
            backup("rewardBackup", network)
            assertEquals(network, true to false, rewarded(activity))
            noFill(true)
            assertEquals(network, false to true, rewarded(activity))
            noFill(false)
        }
        backup("rewardBackup", "StartApp")
        assertEquals(false to true, rewarded(activity))
    }
}
