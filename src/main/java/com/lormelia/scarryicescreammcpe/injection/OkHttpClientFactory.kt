/*
 * Supplies a Koin definition for the OkHttpClient, assembled from the logging interceptor and
 * whichever Interceptor the scope binds, both resolved by type.
 */
package com.lormelia.scarryicescreammcpe.injection

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OkHttpClientFactory {
    val instance: (Scope, ParametersHolder) -> OkHttpClient
        get() = { scope: Scope, parameters: ParametersHolder ->
            val logging: HttpLoggingInterceptor =
                scope.get(HttpLoggingInterceptor::class, null, null)
            val authInterceptor: Interceptor =
                scope.get(Interceptor::class, null, null)
            val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            builder.interceptors().add(logging)
            builder.interceptors().add(authInterceptor)

            builder.build()
        }
}
