package com.lormelia.scarryicescreammcpe.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lormelia.scarryicescreammcpe.model.TabConfigLormelia
import com.lormelia.scarryicescreammcpe.repository.DataRepository
import com.lormelia.scarryicescreammcpe.util.ConfigPreferences
import kotlinx.coroutines.launch

/**
 * The main screen's start, once per view model (not again on rotation): fresh server settings,
 * the app's own APK id, then the tab config.
 */
class MainViewModel(
    private val repository: DataRepository,
    private val appPreference: ConfigPreferences
) : ViewModel() {

    /** Set once the refresh is done; null when the server gave no tab config. */
    val tabConfig = MutableLiveData<TabConfigLormelia?>()

    init {
        refresh()
    }

    private fun refresh() {
        viewModelScope.launch {
            repository.refresh()
            repository.appCheck()
            tabConfig.value = repository.getTabConfig()
        }
    }
}
