package com.teldelor.demo.app

import com.teldelor.libraries.utils.MyLifecycleHandler

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

suspend fun AppDelegate.fullResetDatabaseAndNotify(
    callback: suspend () -> Unit
) {
    // after clearing the database, notify user
    dbRoom.dropAllTables()
    // visible but not on top (popups dialogs)
    if (MyLifecycleHandler.isApplicationInForeground || MyLifecycleHandler.isApplicationVisible) {
        MainScope().launch { startLaunchActivity() }
    }
    // Unlike resetDatabaseAndNotify, the callback always runs, even after a launch screen restart
    // is scheduled.
    callback()
}
