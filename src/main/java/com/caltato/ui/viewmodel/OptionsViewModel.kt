package com.caltato.ui.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Options of the screen that outlive navigation, such as a pending request to open the drawer.
 */
class OptionsViewModel : ViewModel() {
    private val _drawerShouldBeOpened = MutableStateFlow(false)
    val drawerShouldBeOpened: StateFlow<Boolean> = _drawerShouldBeOpened.asStateFlow()

    /**
     * Clears a pending drawer request; drawerShouldBeOpened then holds false for every collector.
     */
    fun resetOpenDrawerAction() {
        _drawerShouldBeOpened.value = false
    }
}
