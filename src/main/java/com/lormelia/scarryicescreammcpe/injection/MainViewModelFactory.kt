/*
 * Supplies a Koin definition that builds a MainViewModel from the DataRepository and
 * ConfigPreferences resolved in the calling scope.
 */
package com.lormelia.scarryicescreammcpe.injection

import com.lormelia.scarryicescreammcpe.repository.DataRepository
import com.lormelia.scarryicescreammcpe.util.ConfigPreferences
import com.lormelia.scarryicescreammcpe.viewmodel.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainViewModelFactory {
    val instance: (Scope, ParametersHolder) -> MainViewModel
        get() = { scope: Scope, parameters: ParametersHolder ->
            MainViewModel(
                scope.get<DataRepository>(
                    DataRepository::class,
                    null,
                    null
                ),
                scope.get<ConfigPreferences>(ConfigPreferences::class, null, null)
            )
        }
}
