/*
 * Drives the app's DataRepository, with its Room DAOs and preference stores, against the stub
 * server and checks what ends up stored. Expected values are read from the catalogue file the
 * server serves. refresh clears saved page numbers and sets refreshed flags only for fetches that
 * succeed, so after a failed refresh the getters fetch again. The paging mediator stores each page
 * and counts pages per type. Searches store their results but keep a row's unlocked and downloaded
 * marks.
 */
package com.lormelia.scarryicescreammcpe.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lormelia.scarryicescreammcpe.AppTestBase
import com.lormelia.scarryicescreammcpe.model.RawResourceDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** The repository from the app's Koin graph against the stub server, stored through the app's Room database. */
class DataRepositoryTest : AppTestBase() {
    private val catalog = Gson().fromJson(File("stubs/data/catalog.json").readText(), JsonObject::class.java)
    private val app = catalog.getAsJsonObject("app")
    private val repo by lazy { koin<DataRepository>() }
    private val prefs get() = repo.appPreference.preferences

    private fun names(filter: (JsonObject) -> Boolean) =
        catalog.getAsJsonArray("resources").map { it.asJsonObject }.filter(filter).map { it["name"].asString }

    /** The stored rows the app's lists page through. */
    private suspend fun stored(category: String, apkId: Int = app["id"].asInt) =
        (repo.resourceDao.getResources(category, apkId).load(PagingSource.LoadParams.Refresh(null, 50, false))
            as PagingSource.LoadResult.Page).data

    @Test
    fun refreshClearsPagesAndRefetchesWhatFailed() = runBlocking {
        val flags = listOf("AD_RULE_REFRESHED", "AD_REFRESHED", "TAB_CONFIG_REFRESHED")
        // A saved page number for maps, which refresh must remove.
        repo.resourcePagePref.editor.putInt("maps", 4).commit()
        // With the server stopped, every fetch inside refresh fails.
        server.stop()
        repo.refresh() // every fetch fails: the flags stay stale
        assertFalse(repo.resourcePagePref.preferences.contains("maps"))
        // The default of true means a missing flag would fail too: each flag must be stored as
        // false.
        flags.forEach { assertFalse(it, prefs.getBoolean(it, true)) }
        assertTrue(repo.adDao.getAds().isEmpty())

        // Reassigns the base class's server field, so later requests reach the new instance.
        server = startStubServer()
        // stale flags make the getters fetch again
        assertEquals(catalog.getAsJsonArray("ads").map { it.asJsonObject["name"].asString }, repo.getAds().map { it.name })
        assertTrue(repo.getTabConfig()!!.isActiveMaps)
        repo.refresh()
        // The default of false means each flag must now be stored as true.
        flags.forEach { assertTrue(it, prefs.getBoolean(it, false)) }
        val rules = catalog.getAsJsonObject("rules")
        // The ad rule stored by refresh, read back, must match the catalogue's rules.
        with(repo.appPreference.getAdRule()) {
            assertEquals(rules["interval"].asInt, interval)
            assertEquals(rules["nativeBackup"].asString, nativeBackup)
        }
    }

    @Test
    fun appCheckStoresTheApk() = runBlocking {
        assertTrue(repo.appCheck())
        assertEquals(app["id"].asInt, prefs.getInt("APK_ID", 0))
        assertEquals(app["name"].asString, prefs.getString("APK_NAME", null))
    }

    @OptIn(ExperimentalPagingApi::class)
    @Test
    fun browsingATypeStoresItsPages() = runBlocking {
        // Shares the repository's DAO, API and page store, so the pages it stores and its counter
        // are visible to the checks below.
        val mediator = ResourceRemoteMediator(repo.resourceDao, repo.api, repo.resourcePagePref, "maps")
        // No pages are loaded yet, so progress is checked through the maps counter in
        // resourcePagePref.
        val state = PagingState<Int, RawResourceDto>(emptyList(), null, PagingConfig(5), 0)
        fun MediatorResult.ended() = (this as MediatorResult.Success).endOfPaginationReached

        // REFRESH stores page 1 as the maps counter, and each APPEND advances it by one.
        assertFalse(mediator.load(LoadType.REFRESH, state).ended())
        assertEquals(1, repo.resourcePagePref.preferences.getInt("maps", 0))
        assertFalse(mediator.load(LoadType.APPEND, state).ended())
        assertEquals(2, repo.resourcePagePref.preferences.getInt("maps", 0))
        assertTrue(mediator.load(LoadType.APPEND, state).ended()) // the page past the end is empty

        // The two fetched pages together hold every Maps entry of the catalogue, in order.
        assertEquals(names { it["category"].asString == "Maps" }, stored("Maps").map { it.name })
        assertEquals(emptyList<RawResourceDto>(), stored("AddOns"))
        // Rows are also keyed by apk id: the same category under apk id 0 has none.
        assertEquals(emptyList<RawResourceDto>(), stored("Maps", apkId = 0))
    }

    @Test
    fun searchReturnsAndStoresResults() = runBlocking {
        val found = repo.doSearch("rod")
        assertEquals(names { "rod" in it["name"].asString.lowercase() }, found.map { it.name })
        val skin = found.single { it.category == "Skins" }
        // A search result is stored under its own category, locked by default.
        assertEquals(listOf(skin.name to false), stored("Skins").map { it.name to it.unlocked })
    }

    @Test
    fun unlockedAndDownloadedSurviveARefetch() = runBlocking {
        val resource = repo.doSearch("Frozen Park").single()
        repo.resourceDao.updateUnlocked(resource.id, true)
        repo.resourceDao.updateDownloaded(resource.id, true)
        // The second search stores the same resource again, and the marks set in between must
        // survive it.
        repo.doSearch("Frozen Park")
        val row = stored("Maps").single { it.id == resource.id }
        assertTrue(row.unlocked && row.downloaded)
    }
}
