package com.lormelia.scarryicescreammcpe.injection

import android.app.Application
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Resolves the HTTP client and the application from the scope and builds the Retrofit instance.
 */
internal object RetrofitDefinition {
  /**
   * Parameters are ignored. Both OkHttpClient and Application must be bound in the scope, or get
   * throws.
   */
  val instance: (Scope, ParametersHolder) -> Retrofit
    get() = { scope, _ ->
        RetrofitFactory.instance(
            scope.get(OkHttpClient::class, null, null),
            scope.get(Application::class, null, null))
      }
}
