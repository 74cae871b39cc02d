/*
 * Chooses and shows full-screen ads from AdMob first, and falls back to other networks named in
 * the stored ad rule. assignAdModels is expected to run first, because adModel supplies the AdMob
 * unit ids that every load here reads. It also hands each other network its own model, preloads an
 * AdMob interstitial and registers the app-open handler. showInterstitial checks a stored click
 * count, then shows the preloaded interstitial or starts a backup load. Either way, it hands the
 * loading dialog and adStatus callback to that network's listener. showRewardedAd loads an AdMob
 * rewarded ad on demand and falls back the same way when loading fails.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ProcessLifecycleOwner
import com.lormelia.scarryicescreammcpe.AppLormelia
import com.lormelia.scarryicescreammcpe.model.AdModelLormelia
import com.lormelia.scarryicescreammcpe.model.AdType
import com.lormelia.scarryicescreammcpe.util.ConfigPreferences
import com.lormelia.scarryicescreammcpe.viewLormelia.ProgressDialogFragment
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.ironsource.mediationsdk.IronSource
import kotlin.jvm.internal.Ref

class AdsManager(
    application: Application,
    @JvmField val context: Context,
    @JvmField val appPreference: ConfigPreferences,
    @JvmField val fanAds: InterstitialAdHolder,
    @JvmField val unityAds: AdHolder,
    @JvmField val applovinMaxAds: BannerAdManager,
    @JvmField val ironSourceAds: IronSourceBannerProvider
) {

    /**
     * Holds the one preloaded AdMob interstitial: set on load, and cleared both on load failure
     * and once shown, so a shown ad object is not reused.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Entry named after AdType.AdMob in the list last given to assignAdModels; stays null until
     * then, or if the list had no such entry.
     */
    var adModel: AdModelLormelia? = null
    @JvmField var nativeAd: NativeAd? = null

    //AppOpenAds
    private val appOpenAds = AppOpenAds(application as AppLormelia)

    /**
     * Load interstitial ad
     */
    fun loadInterstitial() {
        val adRequest = AdRequest.Builder().build()

        // The load is asynchronous and its result arrives in one of the callbacks below; a failure
        // leaves interstitialAd null, so showInterstitial goes to the backup network.
        InterstitialAd.load(context, adModel?.interstitial, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d("interestial", "failed")
                interstitialAd = null
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                Log.d("interestial", "Ad was loaded")
                interstitialAd = ad
            }
        })
    }

    /**Assign ad models to use conveniently */
    fun assignAdModels(adModels: List<AdModelLormelia>) {
        // AdMob setup runs only while adModel is null, so once an AdMob entry has been found,
        // later lists only refresh the other networks' models.
        if (adModel == null) {
            adModel = adModels.firstOrNull { it.name == AdType.AdMob.name }
            // Preloads the first interstitial as soon as its unit id is known.
            loadInterstitial()
            var appOpen: String? = adModel?.appOpen
            // A list with no AdMob entry leaves adModel null: unregistered first, so that the next
            // call does not register the callbacks twice.
            appOpenAds.app.unregisterActivityLifecycleCallbacks(appOpenAds)
            appOpenAds.app.registerActivityLifecycleCallbacks(appOpenAds)
            ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenAds)
            // When the AdMob entry has no appOpen id, or there is no AdMob entry, a fixed fallback
            // unit id is used.
            if (appOpen == null) appOpen = "ca-app-pub-3940256099942544/3419835294"
            appOpenAds.adUnitId = appOpen
            Log.d("AppOpenAd", appOpen)
        }

        //Facebook ad model
        fanAds.adModel = adModels.firstOrNull { it.name == AdType.Fan.name }

        //Unity ad model
        unityAds.adModel = adModels.firstOrNull { it.name == AdType.Unity.name }

        //ApplovinMax ad model
        applovinMaxAds.adModel = adModels.firstOrNull { it.name == AdType.ApplovinMax.name }

        //IronSource ad model
        ironSourceAds.adModel = adModels.firstOrNull { it.name == AdType.IronSource.name }
    }

    /** Show interstitial ad and let optional loading dialog */
    fun showInterstitial(
        activity: Activity,
        fragmentManager: FragmentManager,
        isForce: Boolean = false,
        showProgress: Boolean = false,
        isBackup: Boolean = false,
        adStatus: (isRewarded: Boolean) -> Unit = {}) {

        // CLICK_COUNT is only read here, and an ad is shown only on multiples of the rule's
        // interval (10 when no rule is stored). For example, count 23 gives 23 % 10 = 3 and
        // returns with adStatus(false), while 30 or 0 proceeds; isForce skips this check.
        val interval = appPreference.preferences.getInt("CLICK_COUNT", 0)
        val config = appPreference.getAdRule()
        if (interval % (config?.interval ?:10) != 0 && !isForce) {
            adStatus.invoke(false)
            return
        }

        // Null when showProgress is false; otherwise the dialog is handed, with adStatus, to the
        // callbacks and backup listeners below.
        val loading = if (showProgress) {
            ProgressDialogFragment().apply {
                show(fragmentManager, "")
            }
        } else null

        // Rereads the ad rule and loads an interstitial from the network it names as backup; that
        // network's listener receives the dialog and adStatus to finish the flow.
        fun showBackup() {
            val config = appPreference.getAdRule()
            when (config?.interstitialBackup) {
                AdType.Fan.name -> fanAds.interstitialAd.loadAd(
                    fanAds.interstitialAd.buildLoadAdConfig().withAdListener(
                        FanInterstitialListener(
                            fanAds,
                            loading,
                            adStatus
                        )
                    ).build()
                )
                AdType.Unity.name -> {
                    // A missing Unity unit id leaves inter null, so no load is started.
                    val inter = unityAds.adModel?.interstitial?.let {
                        com.unity3d.mediation.InterstitialAd(activity, it)
                    }
                    inter?.load(UnityInterstitialListener(loading, adStatus, inter))
                }
                AdType.ApplovinMax.name ->{
                    // A fresh MaxInterstitialAd is built on each backup call and stored on
                    // applovinMaxAds before the listener is attached and loading starts.
                    applovinMaxAds.interstitialAd = MaxInterstitialAd(applovinMaxAds.adModel?.interstitial, activity)
                    applovinMaxAds.interstitialAd.setListener(ApplovinInterstitialListener(applovinMaxAds, loading, adStatus))
                    Log.d("applovinMax Inject","Interstitial Load")
                    applovinMaxAds.interstitialAd.loadAd()
                }
                AdType.IronSource.name -> {
                    IronSource.init(activity, ironSourceAds.adModel?.interstitial, IronSource.AD_UNIT.INTERSTITIAL)
                    IronSource.setInterstitialListener(IronSourceInterstitialListener(loading, adStatus))
                    IronSource.loadInterstitial()
                }
                else -> {
                    loading?.dismiss()
                    adStatus.invoke(false)
                }
            }
        }

        if (isBackup) {
            showBackup()
        } else {
            // The callback is attached before show so that the dismissal, failure and shown events
            // reach it; with no preloaded ad, this assignment does nothing.
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d("interestial", "Ad was dismissed.")
                    loading?.dismiss()
                    adStatus.invoke(false)
                    // Reloads right after dismissal so that the next qualifying click has an ad
                    // ready.
                    loadInterstitial()
                }
                override fun onAdFailedToShowFullScreenContent(e: AdError) {
                    Log.d("interestial", "Ad failed to show.")
                    // A failure to show falls back to the backup network.
                    showBackup()
                }
                override fun onAdShowedFullScreenContent() {
                    Log.d("interestial", "Ad showed fullscreen content.")
                    // Cleared once shown so the same ad object is not shown twice; the reload
                    // happens on dismissal.
                    interstitialAd = null
                }
            }

            // If no ad has loaded yet, or it was cleared after showing, control goes straight to
            // the backup network.
            interstitialAd?.run {
                show(activity)
            } ?: run {
                Log.d("interestial", "The interstitial ad wasn't ready yet.")
                showBackup()
            }
        }
    }

    /** Show rewarded ad, and let loading progress and get reward status */
    fun showRewardedAd(
        activity: Activity,
        fragmentManager: FragmentManager,
        adStatus: (isRewarded: Boolean, isError: Boolean) -> Unit) {

        // The dialog is shown on every call here, because the rewarded ad is only requested now
        // and the user waits for it.
        val loading = ProgressDialogFragment()
        loading.show(fragmentManager, "")

        // Shared by the load callback and showRewarded; set on load, and cleared when the ad is
        // dismissed or fails to show.
        var rewardedAd: RewardedAd? = null
        fun showRewarded() {
            // Set by the earn listener during playback and reported on dismissal, so a user who
            // closes the ad before earning gets adStatus(false, false).
            var rewarded = false
            loading.dismiss()
            rewardedAd?.let { ad ->
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Log.d("--rewarded ad", "Ad was dismissed.")
                        rewardedAd = null
                        adStatus.invoke(rewarded, false)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.d("--rewarded ad", "Ad failed to show.")
                        rewardedAd = null
                        adStatus.invoke(false, true)
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.d("--rewarded ad", "Ad showed fullscreen content.")
                    }
                }
                ad.show(activity, OnUserEarnedRewardListener {
                    Log.d("--rewarded ad", "User earned the reward.")
                    rewarded = true
                })
            } ?: kotlin.run {
                // Reached when no rewarded ad loaded and no backup applied: reports an error with
                // no reward.
                adStatus.invoke(false, true)
            }
        }

        val adRequest = AdRequest.Builder().build()
        // Nothing is preloaded: each call requests a new ad with the AdMob rewarded unit id, and a
        // successful load shows it at once.
        RewardedAd.load(context, adModel?.rewarded, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                Log.d("--rewarded ad", "loaded")
                rewardedAd = ad
                showRewarded()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // On failure, the rule's rewardBackup chooses a network, and that network's
                // listener receives the dialog and adStatus.
                val config = appPreference.getAdRule()
                when (config?.rewardBackup) {
                    AdType.Unity.name -> {
                        val reward = unityAds.adModel?.rewarded?.let { unitId ->
                            com.unity3d.mediation.RewardedAd(activity, unitId)
                        }
                        reward?.load(RewardAdLoadListener(loading, adStatus, reward))

                    }
                    AdType.ApplovinMax.name ->{
                        val adMaxAd: MaxRewardedAd = MaxRewardedAd.getInstance(applovinMaxAds.adModel?.rewarded, activity)
                        // The Max ad is wrapped in a Ref.ObjectRef, the holder type the
                        // RewardedAdListener constructor takes.
                        adMaxAd.setListener(RewardedAdListener(loading, Ref.ObjectRef<MaxRewardedAd>().apply { element = adMaxAd }, adStatus))
                        adMaxAd.loadAd()
                        Log.d("Applovinmax","Reward ad is loading.")

                    }
                    AdType.IronSource.name -> {
                        IronSource.init(activity, ironSourceAds.adModel?.rewarded, IronSource.AD_UNIT.REWARDED_VIDEO)
                        IronSource.setRewardedVideoListener(IronSourceRewardedListener(loading, adStatus))
                        // IronSource is asked to show a rewarded video under the placement name
                        // DefaultRewardedVideo right after init and listener setup.
                        IronSource.showRewardedVideo("DefaultRewardedVideo")
                    }
                    else -> {
                        // With no backup, showRewarded runs with rewardedAd still null, which
                        // closes the dialog and reports an error.
                        showRewarded()
                    }

                }
            }
        })
    }

    /**
     * A single shared LayoutParams instance, so every view laid out with it holds the same params
     * object.
     */
    companion object {
        /** width = MATCH_PARENT , height = WRAP_CONTENT */
        @JvmField val matchParentWidthParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }
}
