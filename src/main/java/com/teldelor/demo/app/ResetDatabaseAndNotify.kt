package com.teldelor.demo.app

import com.teldelor.libraries.utils.MyLifecycleHandler

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

suspend fun AppDelegate.resetDatabaseAndNotify(
    callback: suspend () -> Unit
) {
    // after clearing the database, restart the launch screen if the app is visible, otherwise run the callback
    dbRoom.dropAllTables()
    // The callback runs only when the app is hidden; a visible app restarts the launch screen
    // instead.
    if (MyLifecycleHandler.isApplicationInForeground || MyLifecycleHandler.isApplicationVisible) {
        MainScope().launch {
            startLaunchActivity()
        }
    } else {
        callback()
    }
}
