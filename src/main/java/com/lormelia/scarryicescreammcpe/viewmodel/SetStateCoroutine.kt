package com.lormelia.scarryicescreammcpe.viewmodel

import com.lormelia.scarryicescreammcpe.util.OneShotValue
import com.lormelia.scarryicescreammcpe.viewmodel.ResourceViewModel.State

internal suspend fun ResourceViewModel.setState(state: State) {
    // Each state gets a new OneShotValue, and setting value requires the main thread.
    stateLiveData.value = OneShotValue(state)
}
