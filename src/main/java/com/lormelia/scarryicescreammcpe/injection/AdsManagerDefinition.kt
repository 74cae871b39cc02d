/*
 * Supplies the Koin factory for AdsManager, pulling seven dependencies from the scope in
 * constructor order: Application, Context, ConfigPreferences, then InterstitialAdHolder, AdHolder,
 * BannerAdManager and IronSourceBannerProvider. Each must itself be registered with Koin; if one
 * is not, scope.get fails and no AdsManager is built. Reading instance returns a new lambda each
 * time.
 */
package com.lormelia.scarryicescreammcpe.injection

import android.app.Application
import android.content.Context
import com.lormelia.scarryicescreammcpe.ads.AdHolder
import com.lormelia.scarryicescreammcpe.ads.AdsManager
import com.lormelia.scarryicescreammcpe.ads.BannerAdManager
import com.lormelia.scarryicescreammcpe.ads.InterstitialAdHolder
import com.lormelia.scarryicescreammcpe.ads.IronSourceBannerProvider
import com.lormelia.scarryicescreammcpe.util.ConfigPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AdsManagerDefinition {
    /**
     * Koin definition that builds the AdsManager from the application, its Context, the config
     * preferences and the four backup-network holders. The parameters are ignored.
     */
    val instance: (Scope, ParametersHolder) -> AdsManager
        get() = { scope: Scope, _: ParametersHolder ->
            AdsManager(
                scope.get<Application>(),
                scope.get<Context>(),
                scope.get<ConfigPreferences>(),
                scope.get<InterstitialAdHolder>(),
                scope.get<AdHolder>(),
                scope.get<BannerAdManager>(),
                scope.get<IronSourceBannerProvider>()
            )
        }
}
