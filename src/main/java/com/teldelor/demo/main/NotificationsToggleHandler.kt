package com.teldelor.demo.main

/**
 * Starts notification counting when enabled; disabling takes no action here.
 */
internal fun MainViewModel.onNotificationsEnabled(enabled: Boolean) {
    if(enabled) {
        enableNotificationsCounting()
    }
}
