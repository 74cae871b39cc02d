package com.lormelia.scarryicescreammcpe.viewmodel

import androidx.lifecycle.LiveData
import com.lormelia.scarryicescreammcpe.model.Resource
import com.lormelia.scarryicescreammcpe.model.ResourceType

class ResourceTypeLoader(val viewModel: ResourceViewModel, val resourceType: ResourceType) :
    () -> LiveData<List<Resource>> {
    override fun invoke(): LiveData<List<Resource>> {
        val repository = viewModel.repository
        // Resources are filtered by the enum name and the stored APK_ID, which is 0 when that
        // preference was never written.
        val data = repository.resourceDao
            .getResources(
                resourceType.name,
                repository.appPreference.sharedPreferences.getInt("APK_ID", 0)
            )
        return data
    }
}
