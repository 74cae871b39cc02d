/*
 * Publishes the chosen resource and replaces resourceProperties with that resource's stored
 * properties.
 */
package com.lormelia.scarryicescreammcpe.viewmodel

import com.lormelia.scarryicescreammcpe.model.Resource

internal suspend fun DetailViewModel.setResourceItem(resource: Resource) {
    resourceLiveData.value = resource
    resourceProperties =
        repository.resourceDao.getPropertiesLiveData(resource.id)
}
