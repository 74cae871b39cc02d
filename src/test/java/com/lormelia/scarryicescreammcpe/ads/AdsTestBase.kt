/*
 * Gives the ads tests a common base. startMain launches the main activity through Robolectric and
 * blocks until the AdsManager resolved from Koin has an ad model, so a test can drive ads at once.
 * backup rewrites one property of the ad rule JSON the app stored, and logged counts matching log
 * lines. Tests switch on static no-fill and show-failure flags on the ad SDK classes, and those
 * flags outlive a test. fillAgain therefore resets every one of them after each test, so the next
 * test starts with ads that fill.
 */
package com.lormelia.scarryicescreammcpe.ads

import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ironsource.mediationsdk.IronSource
import com.lormelia.scarryicescreammcpe.AppTestBase
import com.lormelia.scarryicescreammcpe.util.ConfigPreferences
import com.lormelia.scarryicescreammcpe.viewLormelia.MainActivity
import com.unity3d.mediation.UnityMediation
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

/** Helpers of the ads tests: the main screen as the app starts it, the stored ad rule, the ad logs. */
abstract class AdsTestBase : AppTestBase() {
    /**
     * A getter, so each read resolves AdsManager from Koin instead of holding one instance in a
     * field.
     */
    val ads: AdsManager get() = koin()
    lateinit var main: ActivityController<MainActivity>

    /** Starts the launcher and waits until it has assigned the ad models from the stub server. */
    fun startMain(): MainActivity {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { ads.adModel != null }
        return main.get()
    }

    /** Names [network] as the [backup] network in the rule the app stored from the stub server. */
    fun backup(backup: String, network: String) {
        val prefs = koin<ConfigPreferences>()
        // The rule must already be stored. With no AD_RULE, Gson's fromJson gets null and returns
        // null, and the following addProperty fails.
        val rule = Gson().fromJson(prefs.preferences.getString("AD_RULE", null), JsonObject::class.java)
        rule.addProperty(backup, network)
        // commit writes synchronously, so the app sees the new backup network on its next read of
        // the rule.
        prefs.editor.putString("AD_RULE", rule.toString()).commit()
    }

    /** How often the app logged [msg] under [tag]. */
    fun logged(tag: String, msg: String) = ShadowLog.getLogsForTag(tag).count { it.msg == msg }

    @After
    fun fillAgain() {
        MobileAds.noFill = false
        MobileAds.showFails = false
        AudienceNetworkAds.noFill = false
        AppLovinSdk.noFill = false
        IronSource.noFill = false
        UnityMediation.noFill = false
    }
}
