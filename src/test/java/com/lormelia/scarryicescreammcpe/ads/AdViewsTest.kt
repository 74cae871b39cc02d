package com.lormelia.scarryicescreammcpe.ads

import android.view.View
import android.view.ViewGroup
import androidx.arch.core.internal.FastSafeIterableMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.ump.ConsentInformation.ConsentStatus
import com.google.android.ump.UserMessagingPlatform
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.lormelia.scarryicescreammcpe.databinding.NativeAdCardBinding
import com.lormelia.scarryicescreammcpe.databinding.NativeAdLayoutBinding
import com.lormelia.scarryicescreammcpe.repository.DataRepository
import com.lormelia.scarryicescreammcpe.viewLormelia.DetailActivityLormelia
import com.lormelia.scarryicescreammcpe.viewLormelia.MainActivity
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder.AdViewHolder
import com.lormelia.scarryicescreammcpe.viewLormelia.tabs.MapsTabFragment
import com.unity3d.services.banners.BannerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The ads in the screens: banner, native ads of the detail screen and the list rows, app-open, consent. */
class AdViewsTest : AdsTestBase() {

    private val bannerContainer get() = MainActivity.getBinding(main.get()).bannerContainer

    /** The maps tab's first ad row, scrolled to, once its card has received an ad. */
    private fun adRow(): NativeAdCardBinding {
        var card: NativeAdCardBinding? = null
        waitFor {
            val tab = main.get().supportFragmentManager.fragments.filterIsInstance<MapsTabFragment>().single()
            val position = (0 until tab.adapter.itemCount).firstOrNull { tab.adapter.getItemViewType(it) == 2 }
            position?.let { tab.binding.rvItem.scrollToPosition(it) }
            card = (position?.let { tab.binding.rvItem.findViewHolderForAdapterPosition(it) } as? AdViewHolder)?.adBinding
            card?.let { it.frame.childCount > 0 || it.root.getChildAt(0) !== it.frame } == true
        }
        return card!!
    }

    @Test
    fun bannerShowsAdMobElseTheRulesBackupInTheSameContainer() {
        startMain()
        waitFor { bannerContainer.getChildAt(0) is AdView }
        MobileAds.noFill = true
        val backups = listOf(
            "IronSource" to IronSourceBannerLayout::class.java,
            "Fan" to com.facebook.ads.AdView::class.java,
            "Unity" to BannerView::class.java,
            "ApplovinMax" to MaxAdView::class.java
        )
        for ((network, view) in backups) {
            backup("bannerBackup", network)
            // a new main screen keeps its view model, so the stored rule is not fetched again
            main.recreate()
            waitFor { bannerContainer.childCount == 1 && view.isInstance(bannerContainer.getChildAt(0)) && (bannerContainer.getChildAt(0) as ViewGroup).childCount > 0 }
        }
    }

    @Test
    fun detailNativeAdFillsTheLargeTemplateElseTheRulesBackup() {
        startMain()
        val resource = runBlocking { koin<DataRepository>().doSearch("Frozen Park") }.first()
        fun detailAd(): View {
            val detail = Robolectric.buildActivity(DetailActivityLormelia::class.java, DetailActivityLormelia.createIntent(main.get(), resource)).setup().get()
            val container = detail.binding.bannerAdContainer
            waitFor { container.childCount > 0 }
            return container.getChildAt(0)
        }
        val large = NativeAdLayoutBinding.bind(detailAd() as NativeAdView)
        for (text in listOf(large.headline, large.adBody, large.adCallToAction, large.adPrice, large.adStore, large.adAdvertiser)) {
            assertEquals(View.VISIBLE, text.visibility)
            assertTrue(text.text.isNotEmpty())
        }
        assertTrue(large.adStars.rating > 0)
        assertNotNull(large.icon.drawable)
        assertNotNull(large.mediaView.background)
        // the asset views are registered with the ad, so a click on one is the ad's
        listOf(large.headline, large.adBody, large.adCallToAction, large.icon, large.adStars).forEach { assertTrue(it.hasOnClickListeners()) }

        MobileAds.noFill = true
        // the stub server's rule names ApplovinMax
        assertTrue(detailAd() is MaxNativeAdView)
        backup("nativeBackup", "Fan")
        detailAd()
        assertEquals(1, logged("FanNative", "loaded"))
    }

    @Test
    fun listRowsGetANativeAdElseTheRulesBackup() {
        startMain()
        val large = NativeAdLayoutBinding.bind(adRow().frame.getChildAt(0) as NativeAdView)
        assertTrue(large.headline.text.isNotEmpty())
        assertTrue(large.adCallToAction.hasOnClickListeners())
        MobileAds.noFill = true
        // the stub server's rule names ApplovinMax, whose ad view replaces the card's content
        main.recreate()
        assertTrue(adRow().root.getChildAt(0) is MaxNativeAdView)
    }

    /**
     * ProcessLifecycleOwner is one per JVM, not per test: give it the state of a new process (no
     * observers of earlier tests' apps, no activity counted) before this test's app starts.
     */
    private fun newProcessLifecycle() {
        val owner = ProcessLifecycleOwner.get()
        fun set(type: Class<*>, target: Any, name: String, value: Any) =
            type.getDeclaredField(name).apply { isAccessible = true }.set(target, value)
        val registry = owner.lifecycle as LifecycleRegistry
        set(LifecycleRegistry::class.java, registry, "observerMap", FastSafeIterableMap<Any, Any>())
        registry.currentState = Lifecycle.State.CREATED
        for ((name, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true))
            set(ProcessLifecycleOwner::class.java, owner, name, value)
        AppOpenAds.isShowingAd = false
    }

    @Test
    fun appOpenAdShowsOnReturnToTheForegroundElseLoadsOne() {
        newProcessLifecycle()
        MobileAds.noFill = true
        startMain()
        waitFor { logged("AppOpenAd", "Ad failed to load") == 1 }
        MobileAds.noFill = false
        // the app's only activity goes to the background and comes back
        fun backToForeground() {
            main.pause().stop()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            main.restart().resume()
        }
        backToForeground()
        waitFor { logged("AppOpenAd", "Ad was loaded") == 1 }
        assertEquals(0, logged("AppOpenAd", "Ad showed fullscreen content."))
        backToForeground()
        // the held ad is shown, and the next one loaded after its dismissal
        waitFor { logged("AppOpenAd", "Ad showed fullscreen content.") == 1 && logged("AppOpenAd", "Ad was loaded") == 2 }
    }

    @Test
    fun consentFormIsShownWhileConsentIsRequired() {
        val consent = UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication())
        assertEquals(ConsentStatus.REQUIRED, consent.consentStatus)
        val activity = startMain()
        waitFor { activity.consentInformation.consentStatus == ConsentStatus.OBTAINED }
        assertFalse(activity.consentInformation.isConsentFormAvailable)
    }
}
