/*
 * Publishes each new state on stateLiveData, wrapped in a new OneShotValue.
 */
package com.lormelia.scarryicescreammcpe.viewmodel

import com.lormelia.scarryicescreammcpe.util.OneShotValue
import com.lormelia.scarryicescreammcpe.viewmodel.DetailViewModel.State

internal suspend fun DetailViewModel.setState(state: State) {
    stateLiveData.value = OneShotValue(state)
}
