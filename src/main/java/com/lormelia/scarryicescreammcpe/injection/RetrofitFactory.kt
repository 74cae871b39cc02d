/*
 * Builds the Retrofit instance from an OkHttpClient and the Application, which must be an
 * AppLormelia, or the cast throws ClassCastException.
 */
package com.lormelia.scarryicescreammcpe.injection

import android.app.Application
import com.lormelia.scarryicescreammcpe.AppLormelia
import com.lormelia.scarryicescreammcpe.api.response.ApiResponseCallAdapterFactory
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {
    val instance: (OkHttpClient, Application) -> Retrofit
        get() = { client: OkHttpClient, context: Application ->
            val app = context as AppLormelia
            val builder: Retrofit.Builder = Retrofit.Builder()
                .baseUrl("${app.baseUrl}api/")
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(ApiResponseCallAdapterFactory())
                .client(client)

            builder.build()
        }
}
