/*
 * Adds the event-zone day of each timestamp, given in seconds, to the caller's set; timestamps on
 * the same day collapse into one entry, and an empty list adds nothing.
 */
package com.teldelor.demo.feature.list.sessions

import com.teldelor.libraries.utils.extension.secondsToLocalDate
import java.time.LocalDate
import java.time.ZoneId
import java.util.HashSet

/**
 * Collects the event zone day of each timestamp (in seconds)
 */
internal class HandleDaysLongListDates(
    private val items: List<Long>,
    private val dates: HashSet<LocalDate>,
    private val eventZone: ZoneId)
{
    operator fun invoke() {
        items.forEach {
            dates.add(it.secondsToLocalDate(eventZone).atStartOfDay().toLocalDate())
        }
    }
}
