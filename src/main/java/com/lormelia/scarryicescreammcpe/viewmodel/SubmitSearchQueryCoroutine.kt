/*
 * Stores the query, runs the repository search and maps each result to a RawResourceDto.
 * Downloaded and unlocked come from the converted properties and every other field comes from the
 * result. The mapped list then replaces _searchResults.
 */
package com.lormelia.scarryicescreammcpe.viewmodel

import com.lormelia.scarryicescreammcpe.model.RawResourceDto
import com.lormelia.scarryicescreammcpe.util.toResourceProperties

internal suspend fun DetailViewModel.submitSearchQuery(query: String) {
    searchQuery = query
    repository.doSearch(searchQuery).map { resource ->
        val props = resource.toResourceProperties()
        RawResourceDto(
            images = resource.images,
            category = resource.category,
            updatedAt = resource.updatedAt,
            userId = resource.userId,
            rewarded = resource.rewarded,
            createdAt = resource.createdAt,
            name = resource.name,
            files = resource.files,
            id = resource.id,
            version = resource.version,
            desc = resource.desc,
            downloaded = props.downloaded,
            unlocked = props.unlocked
        )
    }.also {
        _searchResults.value = it
    }
}
