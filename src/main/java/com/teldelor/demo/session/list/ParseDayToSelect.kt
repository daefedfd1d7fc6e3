/*
 * Parses a day string with the view model's dayFormatter into that day's start in the event zone,
 * returning null on any parse exception.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.feature.list.sessions.SessionsPagedViewModel
import com.teldelor.demo.app.AppDelegate
import java.time.LocalDate
import java.time.ZonedDateTime

private suspend fun parseDayToSelect(dayString: String): ZonedDateTime? {
    return try {
        LocalDate.parse(dayString, SessionsPagedViewModel.dayFormatter)?.atStartOfDay(AppDelegate.instance.eventZoneId)
    } catch (ex: Exception) {
        null
    }
}
