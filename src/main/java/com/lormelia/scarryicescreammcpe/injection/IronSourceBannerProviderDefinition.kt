/*
 * Supplies the Koin factory for IronSourceBannerProvider; nothing is taken from the scope, and
 * each call constructs a new instance.
 */
package com.lormelia.scarryicescreammcpe.injection

import com.lormelia.scarryicescreammcpe.ads.IronSourceBannerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IronSourceBannerProviderDefinition {
    /**
     * Koin definition that builds an empty IronSource holder. The parameters are ignored.
     */
    val instance: (Scope, ParametersHolder) -> IronSourceBannerProvider
        get() = { _: Scope, _: ParametersHolder ->
            IronSourceBannerProvider()
        }
}
