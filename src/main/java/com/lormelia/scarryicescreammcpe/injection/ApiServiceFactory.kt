/*
 * Builds the ApiService implementation from a given Retrofit; each read of instance yields a new
 * lambda.
 */
package com.lormelia.scarryicescreammcpe.injection

import com.lormelia.scarryicescreammcpe.api.ApiService
import retrofit2.Retrofit

object ApiServiceFactory {
    val instance: (Retrofit) -> ApiService
        get() = { retrofit: Retrofit ->
            retrofit.create(ApiService::class.java)
        }
}
