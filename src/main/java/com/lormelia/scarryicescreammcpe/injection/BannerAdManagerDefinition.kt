/*
 * Supplies the Koin factory for BannerAdManager; it needs nothing from the scope, so each call
 * simply constructs a new one.
 */
package com.lormelia.scarryicescreammcpe.injection

import com.lormelia.scarryicescreammcpe.ads.BannerAdManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BannerAdManagerDefinition {
    /**
     * Koin definition that builds an empty AppLovin MAX holder. The parameters are ignored.
     */
    val instance: (Scope, ParametersHolder) -> BannerAdManager
        get() = { _: Scope, _: ParametersHolder ->
            BannerAdManager()
        }
}
