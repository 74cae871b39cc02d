/*
 * Supplies the Koin factory for AdHolder: each call resolves a Context from the given scope and
 * wraps it in a new AdHolder. Reading instance builds a fresh lambda every time.
 */
package com.lormelia.scarryicescreammcpe.injection

import android.content.Context
import com.lormelia.scarryicescreammcpe.ads.AdHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AdHolderDefinition {
    /**
     * Koin definition that builds the Unity holder from the scope's Context. The parameters are ignored.
     */
    val instance: (Scope, ParametersHolder) -> AdHolder
        get() = { scope: Scope, _: ParametersHolder ->
            AdHolder(scope.get<Context>())
        }
}
