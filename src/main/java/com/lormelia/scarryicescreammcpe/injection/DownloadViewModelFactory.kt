/*
 * Supplies a Koin definition that builds a DetailViewModel from five dependencies, each resolved
 * by type from the calling scope; parameters passed at injection are ignored.
 */
package com.lormelia.scarryicescreammcpe.injection

import com.lormelia.scarryicescreammcpe.api.ImageUrlBuilder
import com.lormelia.scarryicescreammcpe.repository.DataRepository
import com.lormelia.scarryicescreammcpe.util.ConfigPreferences
import com.lormelia.scarryicescreammcpe.util.ProviderAuthority
import com.lormelia.scarryicescreammcpe.util.download.DownloadDirectory
import com.lormelia.scarryicescreammcpe.viewmodel.DetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DownloadViewModelFactory {
    val instance: (Scope, ParametersHolder) -> DetailViewModel
        get() = { scope: Scope, parameters: ParametersHolder ->
            DetailViewModel(
                scope.get<ConfigPreferences>(ConfigPreferences::class, null, null),
                scope.get<ImageUrlBuilder>(ImageUrlBuilder::class, null, null),
                scope.get<DownloadDirectory>(DownloadDirectory::class, null, null),
                scope.get<DataRepository>(DataRepository::class, null, null),
                scope.get<ProviderAuthority>(ProviderAuthority::class, null, null)
            )
        }
}
