/*
 * Builds an AppDatabase for an event, place and optional user, opens it once and refreshes its
 * times.
 */
package com.teldelor.demo.app

import com.teldelor.demo.models.User
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.extension.extendedLog

import java.io.File

suspend fun AppDelegate.createDatabaseFromAssets(
    eventId: Long,
    placeId: Long,
    user: User?,
    file: File,
) = EPApplication.epApp.let {
    AppDatabase(
        it,
        eventId,
        placeId,
        user?.accountId,
        user?.token,
        false,
        sharedPreferences,
        file
    ).apply {
        // Open or update failures are only logged, so the database object is returned either way.
        try {
            val db = this.openHelper
            db.readableDatabase
            updateTimes()
        } catch (e: Exception) {
            e.extendedLog("AppDelegate", "init app database")
        }
    }
}
