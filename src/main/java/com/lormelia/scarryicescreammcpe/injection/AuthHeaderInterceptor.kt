package com.lormelia.scarryicescreammcpe.injection

import android.app.Application
import com.lormelia.scarryicescreammcpe.AppLormelia
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import java.io.IOException

/**
 * Adds the application's bearer token header to every request.
 */
class AuthHeaderInterceptor(private val application: Application) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Throws ClassCastException unless the Application is AppLormelia. The header name
        // and value are read again on every request.
        val app = application as AppLormelia
        val realChain = chain as RealInterceptorChain
        val original: Request = realChain.request()
        val requestBuilder: Request.Builder = original.newBuilder()
        // addHeader appends, so a header of the same name that is already present is kept as well.
        requestBuilder.addHeader(
            app.secretKeyName,
            "Bearer ${app.secretKeyValue}"
        )
        val request: Request = requestBuilder.build()
        return realChain.proceed(request)
    }

}
