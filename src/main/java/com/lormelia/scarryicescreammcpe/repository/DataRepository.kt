/*
 * Wraps ApiService calls and caches their results: search results and ads go into the DAOs, while
 * the APK identity, the ad rule and the tab config are written to ConfigPreferences, the latter
 * two as Gson JSON. Each fetch branches on the success, error and empty response types, and error
 * and empty responses only log or yield an empty result. The AD_REFRESHED and TAB_CONFIG_REFRESHED
 * flags gate the lazy getters getAds and getTabConfig. refresh clears these flags and the page
 * preferences, then refetches, and each successful fetch sets its flag back to true.
 */
package com.lormelia.scarryicescreammcpe.repository

import android.util.Log
import com.lormelia.scarryicescreammcpe.api.ApiService
import com.lormelia.scarryicescreammcpe.api.response.ApiEmptyResponse
import com.lormelia.scarryicescreammcpe.api.response.ApiErrorResponse
import com.lormelia.scarryicescreammcpe.api.response.ApiSuccessResponse
import com.lormelia.scarryicescreammcpe.api.response.BaseResponse
import com.lormelia.scarryicescreammcpe.database.AdDao
import com.lormelia.scarryicescreammcpe.database.ResourceDao
import com.lormelia.scarryicescreammcpe.model.AdModelLormelia
import com.lormelia.scarryicescreammcpe.model.AdRule
import com.lormelia.scarryicescreammcpe.model.ApkModel
import com.lormelia.scarryicescreammcpe.model.Resource
import com.lormelia.scarryicescreammcpe.model.TabConfigLormelia
import com.lormelia.scarryicescreammcpe.util.ConfigPreferences
import com.lormelia.scarryicescreammcpe.util.getClassTag
import com.lormelia.scarryicescreammcpe.util.toResourceProperties
import com.google.gson.Gson

class DataRepository(
    val resourceDao: ResourceDao,
    val api: ApiService,
    val adDao: AdDao,
    val appPreference: ConfigPreferences,
    val resourcePagePref: PagePreferences,
) {

    /**
     * Resets APK_ID to 0 and APK_NAME to empty before the request, so an error or empty response
     * leaves those defaults and returns false. On success it stores the server's name and id and
     * returns true only when the reported appId equals the fixed package string.
     */
    suspend fun appCheck(): Boolean {
        appPreference.editor.putInt("APK_ID", 0)
            .putString("APK_NAME", "")
            .commit()
        var isThisApp = false
        when (val response = api.getApk()) {
            is ApiSuccessResponse -> {
                val body = response.body as BaseResponse
                val result = body.data as ApkModel
                appPreference.editor.putString("APK_NAME", result.name).commit()
                appPreference.editor.putInt("APK_ID", result.id).commit()
                // The server reports which application the APK belongs to
                isThisApp = (result.appId == "com.example.scarryicescreammcpe")
            }
            is ApiErrorResponse -> Log.e(getClassTag(this), "appcheck: ${response.errorMessage}")
            is ApiEmptyResponse -> Log.e(getClassTag(this), "appcheck: empty")
        }
        return isThisApp
    }

    /**
     * Only page 1 is requested. On success it stores the resources, then their derived properties,
     * and returns the list. Error and empty responses both return an empty list without logging,
     * so callers cannot tell a failure from no matches.
     */
    suspend fun doSearch(name: String): List<Resource> {
        when (val response = api.searchResources(name, 1)) {
            is ApiSuccessResponse -> {
                val body = response.body as BaseResponse
                val results = body.data as List<Resource>
                resourceDao.insertResources(results)
                val resPros = results.map { it.toResourceProperties() }
                resourceDao.insertResourceProperties(resPros)
                return results
            }
            is ApiEmptyResponse -> {
                return emptyList()
            }
            is ApiErrorResponse -> {
                return emptyList()
            }
        }

    }

    suspend fun fetchAdConfig() {
        when (val response = api.getAds()) {
            is ApiSuccessResponse -> {
                val body = response.body as BaseResponse
                val ads = body.data as List<AdModelLormelia>
                adDao.insertAds(ads)
                // The flag is set only after insertAds, so a failed fetch leaves it unchanged and
                // a later getAds can retry.
                appPreference.editor.putBoolean("AD_REFRESHED", true).commit()
            }
            is ApiErrorResponse -> Log.e(getClassTag(this), "adConfig: ${response.errorMessage}")
            is ApiEmptyResponse -> Log.e(getClassTag(this), "adConfig: empty")
        }
    }

    suspend fun fetchAdRule() {
        when (val response = api.getRules()) {
            is ApiSuccessResponse -> {
                val body = response.body as BaseResponse
                val rules = body.data as AdRule
                // The rule is kept as a JSON string under AD_RULE rather than in the database.
                appPreference.editor.putString("AD_RULE", Gson().toJson(rules)).commit()
                appPreference.editor.putBoolean("AD_RULE_REFRESHED", true).commit()
            }
            is ApiErrorResponse -> Log.e(getClassTag(this), "ad rule: ${response.errorMessage}")
            is ApiEmptyResponse -> Log.e(getClassTag(this), "ad rule: empty")
        }
    }

    suspend fun fetchTabConfig() {
        when (val response = api.getConfig()) {
            is ApiSuccessResponse -> {
                val body = response.body as BaseResponse
                val config = body.data as TabConfigLormelia
                appPreference.editor.putString("APP_CONFIG", Gson().toJson(config)).commit()
                appPreference.editor.putBoolean("TAB_CONFIG_REFRESHED", true).commit()
            }
            is ApiErrorResponse -> Log.e(getClassTag(this), "tab: ${response.errorMessage}")
            is ApiEmptyResponse -> Log.e(getClassTag(this), "tab: empty")
        }
    }

    suspend fun getAds(): List<AdModelLormelia> {
        // The default of true means nothing is fetched until refresh has set the flag false. After
        // that, getAds refetches only if that refresh's ad fetch failed, and otherwise returns
        // whatever the DAO holds.
        if (appPreference.preferences.getBoolean("AD_REFRESHED", true).not())
            fetchAdConfig()
        return adDao.getAds()
    }

    suspend fun getTabConfig(): TabConfigLormelia? {
        // Also fetches when no config is stored yet, for example on first launch, where the flag
        // defaults to true but getAppConfig gives null.
        if ((appPreference.preferences.getBoolean("TAB_CONFIG_REFRESHED", true)
                .not()) || appPreference.getAppConfig() == null
        )
            fetchTabConfig()
        return appPreference.getAppConfig()
    }

    suspend fun refresh(){
        // Clears every entry in resourcePagePref.
        resourcePagePref.editor.clear().commit()
        // Flags go false before the fetches, so any fetch that fails keeps its flag false for the
        // lazy getters to retry. The fetches then run one after another: rule, ads, tab config.
        appPreference.editor.putBoolean("AD_RULE_REFRESHED", false).commit()
        appPreference.editor.putBoolean("AD_REFRESHED", false).commit()
        appPreference.editor.putBoolean("TAB_CONFIG_REFRESHED", false).commit()
        fetchAdRule()
        fetchAdConfig()
        fetchTabConfig()
    }

}
