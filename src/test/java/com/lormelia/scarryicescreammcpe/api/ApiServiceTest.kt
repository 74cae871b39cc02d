/*
 * Checks the app's Koin-built network stack end to end against the local stub server. Every
 * expected value comes from the same catalogue file the server serves. The first test pages a
 * category, searches, and downloads a file through the app's own OkHttp client. The second
 * bypasses the app with a bare client. It checks that the server refuses a missing or wrong key
 * and unknown or path-escaping file names, and that a page past the end comes back empty.
 */
package com.lormelia.scarryicescreammcpe.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lormelia.scarryicescreammcpe.AppTestBase
import com.lormelia.scarryicescreammcpe.api.response.ApiSuccessResponse
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** The app's network stack (Koin's ApiService, auth interceptor, call adapter) against the stub server. */
class ApiServiceTest : AppTestBase() {
    /**
     * Expected names are derived from this file rather than written out, so the tests follow any
     * change to the catalogue.
     */
    private val catalog = Gson().fromJson(File("stubs/data/catalog.json").readText(), JsonObject::class.java)
    /**
     * Names of the catalogue resources that match filter, in file order. The assertions rely on
     * the server returning them in that same order.
     */
    private fun names(filter: (JsonObject) -> Boolean) =
        catalog.getAsJsonArray("resources").map { it.asJsonObject }.filter(filter).map { it["name"].asString }

    @Test
    fun fetchesPageSearchAndFile() = runBlocking {
        val api = koin<ApiService>()
        val size = catalog["pageSize"].asInt
        val page = (api.getResourcesByType("maps", 2) as ApiSuccessResponse).body.data
        assertEquals(2, page.currentPage)
        // Page 2 holds a category's entries from index size to 2·size−1. With a page size of 10
        // that is the 11th to the 20th Maps entry.
        assertEquals(names { it["category"].asString == "Maps" }.drop(size).take(size), page.data.map { it.name })
        assertTrue(page.data.all { it.apkId == catalog["app"].asJsonObject["id"].asInt })

        val found = (api.searchResources("SKIN", 1) as ApiSuccessResponse).body.data
        // The query is upper-case SKIN, yet the expected names are those containing skin in any
        // case, so the search ignores case.
        assertEquals(names { "skin" in it["name"].asString.lowercase() }, found.map { it.name })

        // the file URL as the download builds it, fetched with the app's own client
        val file = found.first().files.first()
        val url = koin<ImageUrlBuilder>().baseUrl + "storage/upload/files/" + file
        // Uses the app's own client, so the app's interceptors also apply to the file request.
        val bytes = koin<OkHttpClient>().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(File("stubs/data/files/$file").readBytes(), bytes)
    }

    @Test
    fun keyPageEndAndUnknownFiles() = runBlocking {
        val base = koin<ImageUrlBuilder>().baseUrl
        // A bare client that leaves out the app's auth. The key's header name comes from a system
        // property, and the result pairs the status code with the body text.
        fun code(path: String, auth: String? = null) = OkHttpClient().newCall(Request.Builder().url(base + path)
            .apply { if (auth != null) header(System.getProperty("api.key.name"), auth) }.build()).execute()
            .use { it.code to it.body!!.string() }
        val (status, body) = code("api/config")
        assertEquals(401, status)
        assertTrue(Gson().fromJson(body, JsonObject::class.java).has("message"))
        assertEquals(401, code("api/config", "Bearer wrong").first)
        assertEquals(404, code("storage/upload/files/missing.zip").first)
        // An encoded ../ must not reach the catalogue file beside the files folder.
        assertEquals(404, code("storage/upload/files/..%2Fcatalog.json").first)

        // the app's paging stops at a page past the end: it comes back empty
        val past = (koin<ApiService>().getResourcesByType("skins", 9) as ApiSuccessResponse).body.data
        assertEquals(emptyList<Any>(), past.data)
    }
}
