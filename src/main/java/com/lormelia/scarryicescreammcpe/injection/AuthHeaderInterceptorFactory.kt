/*
 * Supplies a Koin definition that builds an AuthHeaderInterceptor from the Application resolved in
 * the calling scope, ignoring passed parameters.
 */
package com.lormelia.scarryicescreammcpe.injection

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthHeaderInterceptorFactory {
    val instance: (Scope, ParametersHolder) -> AuthHeaderInterceptor
        get() = { scope: Scope, parameters: ParametersHolder -> AuthHeaderInterceptor(scope.get(Application::class, null, null)) }
}
