/*
 * Sets up the main screen in a fixed order in onCreate: drawer and toolbar, an observer on the tab
 * config, then the consent check, the update check and the review request. Every tab config the
 * view model emits rebuilds the pager and starts a coroutine that loads ad models and a fresh
 * banner. The update and review managers sit in public fields, so ones set before onCreate are
 * used and onResume reaches the same update manager. Java listener classes reach private members
 * through the companion's statics.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia

import android.os.Bundle
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.lormelia.scarryicescreammcpe.R
import com.lormelia.scarryicescreammcpe.ads.AdsManager
import com.lormelia.scarryicescreammcpe.ads.BannerAdListener
import com.lormelia.scarryicescreammcpe.databinding.ActivityMainBinding
import com.lormelia.scarryicescreammcpe.model.TabConfigLormelia
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.TabsPagerAdapter
import com.lormelia.scarryicescreammcpe.viewmodel.DetailViewModel
import com.lormelia.scarryicescreammcpe.viewmodel.MainViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: once the server settings are refreshed, the active tabs under a TabLayout, the
 * banner and a preloaded interstitial; a drawer with search, rate and exit; consent, the in-app
 * update and the in-app review.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Assigned first in onCreate; getBinding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMainBinding
    private val mainViewModel: MainViewModel by viewModel()
    /** The tab lists' view model, shared with the tab fragments. */
    private val viewModel: DetailViewModel by viewModel()
    private val adsManager: AdsManager by inject()

    /** Play's update manager; one set before onCreate (a FakeAppUpdateManager) is kept. */
    @JvmField var appUpdateManager: AppUpdateManager? = null
    /** Play's review manager; one set before onCreate (a FakeReviewManager) is kept. */
    @JvmField var reviewManager: ReviewManager? = null
    /**
     * A JvmField, so Java listeners read it as a plain field; it is always defaultCode, 1001.
     */
    @JvmField val requestCode = defaultCode
    lateinit var consentInformation: ConsentInformation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val toggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, binding.toolbar, R.string.drawer_open, R.string.drawer_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        // Called after the listener is added so the drawer icon matches the drawer's current
        // state, including after recreation.
        toggle.syncState()
        binding.navView.setNavigationItemSelectedListener(NavigationItemSelectedListener(this))

        // Every emission, not just the first, rebuilds the pager and loads a new banner.
        mainViewModel.tabConfig.observe(this) { showContent(it) }

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // The consent update runs on every onCreate, so also after a configuration change.
        consentInformation.requestConsentInfoUpdate(
            this, ConsentRequestParameters.Builder().build(),
            ConsentStatusListener(this), NoOpConsentInfoCallback.instance
        )

        val updateManager = appUpdateManager ?: AppUpdateManagerFactory.create(this)
        appUpdateManager = updateManager
        updateManager.appUpdateInfo.addOnSuccessListener(AppUpdateSuccessListener<Any>(this))

        val review = reviewManager ?: ReviewManagerFactory.create(this)
        reviewManager = review
        // A review flow is requested on each onCreate, and ReviewTaskListener gets the manager
        // that produced the request.
        review.requestReviewFlow().addOnCompleteListener(ReviewTaskListener<Any>(this, review))
    }

    override fun onResume() {
        super.onResume()
        // An update downloaded while the app was away is offered for installation on return.
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener(FlexibleUpdateDownloadedListener<Any>(this))
    }

    private fun showContent(tabConfig: TabConfigLormelia?) {
        // Each call installs a new adapter in place of the old one; a null tabConfig is passed to
        // it unchanged.
        binding.viewPager.adapter = TabsPagerAdapter(supportFragmentManager, tabConfig)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Runs in lifecycleScope, so the ad loading is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            // Assigning the ad models also preloads the interstitial.
            adsManager.assignAdModels(viewModel.repository.getAds())
            val adView = AdView(this@MainActivity)
            // AdView needs its size and unit id before loadAd; the id falls back to an empty
            // string when there is no ad model or it has no banner.
            adView.setAdSize(AdSize.BANNER)
            adView.setAdUnitId(adsManager.adModel?.banner.orEmpty())
            // The listener is set before loading so no callback from this request is missed.
            adView.setAdListener(BannerAdListener(adView, adsManager, binding.bannerContainer, this@MainActivity))
            adView.loadAd(AdRequest.Builder().build())
        }
    }

    private fun showUpdateDialog() {
        // Not cancelable, so back presses and outside taps do not dismiss it; the only way out is
        // the restart button.
        AlertDialog.Builder(this)
            .setMessage(R.string.update_downloaded)
            .setCancelable(false)
            .setPositiveButton(R.string.restart, UpdateDialogClickListener(this))
            .show()
    }

    companion object {
        const val defaultCode = 1001

        /**
         * These statics run inside the class, so Java listeners can call the private
         * showUpdateDialog and read the private binding through them.
         */
        @JvmStatic
        fun showUpdateDialog(activity: MainActivity) = activity.showUpdateDialog()

        @JvmStatic
        fun getBinding(activity: MainActivity) = activity.binding
    }
}
