/*
 * Turns epoch-second timestamps into distinct start-of-day times in the event zone, sorted
 * ascending, on contextDefault.
 */
package com.teldelor.demo.session.list

import com.teldelor.libraries.utils.extension.secondsToZonedDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.withContext

internal suspend fun SessionsViewModel.daysFromSeconds(
    items: List<Long>,
    eventZone: ZoneId,
): List<ZonedDateTime> = withContext(contextDefault) {
    // distinct days, in ascending order
    items.map {
        // Two timestamps on the same zone day both truncate to that day's midnight and merge in
        // toSet.
        it.secondsToZonedDateTime(eventZone).truncatedTo(ChronoUnit.DAYS)
    }.toSet().sorted()
}
