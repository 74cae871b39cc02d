/*
 * Builds a paged source of resource rows for one resource type. Each call reads the DAO, filtered
 * by the type's name and the stored APK_ID preference.
 */
package com.lormelia.scarryicescreammcpe.viewmodel

import androidx.lifecycle.LiveData
import com.lormelia.scarryicescreammcpe.model.Resource
import androidx.paging.PagingSource
import com.lormelia.scarryicescreammcpe.model.RawResourceDto
import com.lormelia.scarryicescreammcpe.model.ResourceType

class ResourceTypeLoader(val viewModel: DetailViewModel, val resourceType: ResourceType) :
    () -> PagingSource<Int, RawResourceDto> {
    override fun invoke(): PagingSource<Int, RawResourceDto> {
        val repository = viewModel.repository
        val data = repository.resourceDao
            .getResources(
                resourceType.name,
                repository.appPreference.preferences.getInt("APK_ID", 0)
            )
        return data
    }
}
