/*
 * Requests the event info status using the current locale's language.
 */
package com.teldelor.demo.app

import com.teldelor.demo.models.config.UpdateEventInfoStatus

internal suspend fun AppDelegate.loadInfoStatus(): UpdateEventInfoStatus {
    return updateEventInfoStatus(locale.language)
}
