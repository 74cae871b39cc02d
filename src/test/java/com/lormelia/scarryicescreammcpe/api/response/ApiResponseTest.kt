/*
 * Checks how the app's call adapter maps each HTTP outcome to ApiSuccessResponse, ApiEmptyResponse
 * or ApiErrorResponse. A small JDK HttpServer on loopback replies with whatever status and body
 * the test last put in reply. This lets one ApiService, built the way RetrofitFactory builds it,
 * be driven through empty, error and malformed replies in turn. A client whose DNS lookup always
 * throws gives a call that fails before any reply. The last test asks the factory directly which
 * return types it adapts.
 */
package com.lormelia.scarryicescreammcpe.api.response

import com.google.gson.Gson
import com.lormelia.scarryicescreammcpe.AppTestBase
import com.lormelia.scarryicescreammcpe.api.ApiService
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Dns
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.UnknownHostException

/** How CallDelegate turns each outcome of a call into an ApiResponse. */
class ApiResponseTest : AppTestBase() {
    /** ApiService as RetrofitFactory builds it, at another address. */
    private fun service(url: String, client: OkHttpClient = OkHttpClient()) = Retrofit.Builder().baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(ApiResponseCallAdapterFactory())
        .client(client).build().create(ApiService::class.java)

    @Test
    fun successReadsTheNextPageFromTheLinkHeader() = runBlocking {
        val api = koin<ApiService>()
        // Page 1 of maps reports a next page of 2, read from the reply's Link header by pageLazy.
        // The last page has no next page, so the value is null.
        assertEquals(2, (api.getResourcesByType("maps", 1) as ApiSuccessResponse).pageLazy.value)
        assertNull((api.getResourcesByType("maps", 2) as ApiSuccessResponse).pageLazy.value)
    }

    @Test
    fun emptyAndErrorRepliesAndUnreachableHosts() = runBlocking {
        // The status and body the handler sends next. It is reassigned between calls, and each
        // request reads it afresh.
        var reply = 204 to ""
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { ex ->
            val bytes = reply.second.toByteArray()
            // A length of −1 tells HttpServer that no body follows, which a 204 needs. Any other
            // reply is sent with its fixed byte length.
            ex.sendResponseHeaders(reply.first, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        http.start()
        try {
            val api = service("http://127.0.0.1:${http.address.port}/api/")
            assertTrue(api.getConfig() is ApiEmptyResponse)
            reply = 422 to """{"errors":"name is taken","message":"invalid"}"""
            // When both errors and message are present, errors becomes the error message.
            assertEquals(ApiErrorResponse<Any>("name is taken", 422), api.getConfig())
            reply = 401 to """{"message":"Unauthenticated."}"""
            assertEquals(ApiErrorResponse<Any>("Unauthenticated.", 401), api.getConfig())
            reply = 500 to ""
            // With an empty body, the message falls back to the status's reason phrase.
            assertEquals(ApiErrorResponse<Any>("Internal Server Error", 500), api.getConfig())
            reply = 502 to "<html>Bad Gateway</html>"
            // A non-JSON body becomes the message word for word. The timeout makes a hang fail the
            // test instead of stalling it.
            assertEquals(ApiErrorResponse<Any>("<html>Bad Gateway</html>", 502), withTimeout(10_000) { api.getConfig() })
        } finally {
            http.stop(0)
        }
        // Every lookup throws, so the call fails before any reply. The error then carries the
        // app's fixed connection message and no status code.
        val offline = service("http://api.example/", OkHttpClient.Builder().dns(object : Dns {
            override fun lookup(hostname: String) = throw UnknownHostException(hostname)
        }).build())
        val failure = offline.getAds() as ApiErrorResponse
        assertEquals("Terjadi kesalahan dengan permintaanmu, silakan cek koneksi internetmu", failure.errorMessage)
        assertNull(failure.statusCode)
    }

    /**
     * Return types to ask the factory about. Only a Call of ApiResponse is adapted, and its inner
     * type becomes the response type.
     */
    private interface Shapes {
        fun wrapped(): Call<ApiResponse<String>>
        fun other(): Call<List<String>>
        fun bare(): Call<String>
        fun notACall(): ApiResponse<String>
    }

    @Test
    fun factoryAdaptsOnlyCallsOfApiResponse() {
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
        // Passes the method's generic return type, so the type arguments of Call and ApiResponse
        // reach the factory.
        fun adapter(shape: String) = ApiResponseCallAdapterFactory()
            .get(Shapes::class.java.getMethod(shape).genericReturnType, emptyArray(), retrofit)
        assertEquals(String::class.java, adapter("wrapped")!!.responseType())
        listOf("other", "bare", "notACall").forEach { assertNull(it, adapter(it)) }
    }
}
