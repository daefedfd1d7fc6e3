package com.teldelor.demo.main

/**
 * Rebuilds the menu when the toggle turns on; turning it off does nothing.
 */
internal fun MainViewModel.onMenuToggle(enabled: Boolean) {
    if(enabled) {
        updateMenu()
    }
}
