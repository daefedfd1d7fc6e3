/*
 * Marks a notification read through dbRepository, and yields null when dbRepository is null.
 */
package com.teldelor.demo.app

internal fun AppDelegate.markNotificationReadInDatabase(id: Int) =
        dbRepository?.updateNotificationRead(id)
