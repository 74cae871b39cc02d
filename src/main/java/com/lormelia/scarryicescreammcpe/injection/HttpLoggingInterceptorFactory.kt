/*
 * Supplies a Koin definition for an HttpLoggingInterceptor at BODY level, which logs headers and
 * bodies of requests and responses.
 */
package com.lormelia.scarryicescreammcpe.injection

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HttpLoggingInterceptorFactory {
    val instance: (Scope, ParametersHolder) -> HttpLoggingInterceptor
        get() = { scope: Scope, parameters: ParametersHolder -> HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY } }
}
