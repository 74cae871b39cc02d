/*
 * Supplies the Koin factory for InterstitialAdHolder: each call resolves a Context from the given
 * scope, which must have one registered, and passes it to the constructor.
 */
package com.lormelia.scarryicescreammcpe.injection

import android.content.Context
import com.lormelia.scarryicescreammcpe.ads.InterstitialAdHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InterstitialAdHolderDefinition {
    /**
     * Koin definition that builds the Audience Network holder from the scope's Context. The parameters are ignored.
     */
    val instance: (Scope, ParametersHolder) -> InterstitialAdHolder
        get() = { scope: Scope, _: ParametersHolder ->
            InterstitialAdHolder(scope.get<Context>())
        }
}
