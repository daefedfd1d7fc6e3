/*
 * Adds each distinct calendar day on which the given epoch-second timestamps fall, in the event's
 * zone, to the caller's set.
 */
package com.teldelor.demo.feature.list.sessions.lite

import com.teldelor.libraries.utils.extension.secondsToLocalDate
import java.time.LocalDate
import java.time.ZoneId

internal fun addDates(
    items: List<Long>,
    dates: HashSet<LocalDate>,
    eventZone: ZoneId
) {
    items.forEach { sc ->
        dates.add(
            sc.secondsToLocalDate(eventZone)
                .atStartOfDay().toLocalDate()
        )
    }
}
