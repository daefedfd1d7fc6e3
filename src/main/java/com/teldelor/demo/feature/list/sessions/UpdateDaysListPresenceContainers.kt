/*
 * Wraps each day in a selection container with the shared color time, selecting only days equal to
 * the given day.
 */
package com.teldelor.demo.feature.list.sessions

import com.teldelor.demo.models.livedata.SelectContainer
import java.time.LocalDate

/**
 * Wraps the days into containers, marking the given day as selected
 */
class UpdateDaysListPresenceContainers(
    private val source: List<LocalDate>?,
    private val day: LocalDate,
    private val colorTime: Long
) {
    operator fun invoke(): List<SelectContainer<LocalDate>>? {
        // A null source gives null, not an empty list.
        return source?.map {
            SelectContainer(
                data = it,
                select = it == day,
                colorTime = colorTime
            )
        }
    }
}
