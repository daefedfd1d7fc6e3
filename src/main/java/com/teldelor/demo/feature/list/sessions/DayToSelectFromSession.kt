package com.teldelor.demo.feature.list.sessions

import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Day of the start of a session loaded from the database
 */
class DayToSelectFromSession(
    private val viewModel: SessionsPagedViewModel,
    private val sessionId: Long
) {
    operator fun invoke(): LocalDate? {
        // Null when there is no repository, no session with this id, or no start.
        return viewModel.repository
            ?.sessionById(sessionId)
            ?.session
            ?.start
            ?.truncatedTo(ChronoUnit.DAYS)
            ?.toLocalDate()
    }
}
