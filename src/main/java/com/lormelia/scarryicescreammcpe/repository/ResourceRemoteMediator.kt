/*
 * Fetches pages of resources of one type from the network and stores them in the local database,
 * so paging over the DAO's `RawResourceDto` rows can grow as the user scrolls. REFRESH always
 * requests page 1. APPEND requests the page after the last one saved in preferences under
 * `resourceType`, so each type keeps its own counter. PREPEND is never fetched. Each successful
 * page saves its page number, then inserts the raw resources and then their derived properties; an
 * empty page ends pagination.
 */
package com.lormelia.scarryicescreammcpe.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import com.lormelia.scarryicescreammcpe.api.ApiService
import com.lormelia.scarryicescreammcpe.api.getResourcesByType
import com.lormelia.scarryicescreammcpe.api.response.ApiEmptyResponse
import com.lormelia.scarryicescreammcpe.api.response.ApiErrorResponse
import com.lormelia.scarryicescreammcpe.api.response.ApiSuccessResponse
import com.lormelia.scarryicescreammcpe.api.response.BaseResponse
import com.lormelia.scarryicescreammcpe.api.response.PagingResponseWrapper
import com.lormelia.scarryicescreammcpe.database.ResourceDao
import com.lormelia.scarryicescreammcpe.model.RawResourceDto
import com.lormelia.scarryicescreammcpe.model.Resource
import com.lormelia.scarryicescreammcpe.util.toResourceProperties

/**
 * `resourcePagePref` supplies both `preferences` for reading the stored page and `editor` for
 * writing it.
 */
@OptIn(ExperimentalPagingApi::class)
class ResourceRemoteMediator(
    private val localSource: ResourceDao,
    private val networkSource: ApiService,
    private val resourcePagePref: PagePreferences,
    private val resourceType: String
            ): RemoteMediator<Int, RawResourceDto>() {



    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, RawResourceDto>
    ): MediatorResult {
       return try {
            val page = when (loadType) {
                LoadType.REFRESH -> 1
                // The early return leaves `load` with pagination marked as ended at the top, so
                // nothing is ever prepended and no request is made.
                LoadType.PREPEND -> return MediatorResult.Success(true)
                // When no page has been stored the default 1 gives page 2; a stored 3 gives page
                // 4.
                LoadType.APPEND -> resourcePagePref.preferences.getInt(resourceType, 1) + 1
            }

            val response = networkSource.getResourcesByType(resourceType, pageNumber = page)

            when(response) {
                is ApiSuccessResponse -> {
                    // The class casts are checked, so a body of another shape throws
                    // `ClassCastException`, which the catch below turns into an error result.
                    val responseWrapper = (response.body as BaseResponse<*>).data as PagingResponseWrapper<Resource>
                    // The stored value comes from the response's `currentPage`, not from `page`.
                    // `commit` writes synchronously, so the next APPEND reads the updated value.
                    resourcePagePref.editor.putInt(resourceType, responseWrapper.currentPage).commit()
                    localSource.insertResources(responseWrapper.data)

                    // Convert resources into resource properties.
                    val resourcesProperties = responseWrapper.data.map { rawResource ->
                        rawResource.toResourceProperties()
                    }

                    localSource.insertResourceProperties(resourcesProperties)

                    // Only an empty `data` list stops further APPEND calls.
                    MediatorResult.Success(
                        endOfPaginationReached = responseWrapper.data.isEmpty()
                    )
                }

                is ApiEmptyResponse -> {
                    MediatorResult.Error(Throwable("empty response"))
                }
                is ApiErrorResponse -> {
                    MediatorResult.Error(Throwable(response.errorMessage))
                }
            }
        } catch (e: Exception) {
            // Network failures, cast failures and database exceptions all end here as an error
            // result.
            MediatorResult.Error(e)
        }
    }

}
