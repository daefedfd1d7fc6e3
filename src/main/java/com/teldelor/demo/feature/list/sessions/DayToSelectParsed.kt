package com.teldelor.demo.feature.list.sessions

import java.time.LocalDate

/**
 * Parses a day string and converts it to a date in the event zone; null if it cannot be parsed
 */
class DayToSelectParsed(
    private val dateText: String,
    private val viewModel: SessionsPagedViewModel
) {
    operator fun invoke(): LocalDate? {
        return try {
            LocalDate.parse(dateText, SessionsPagedViewModel.dayFormatter)
                ?.atStartOfDay(viewModel.appDelegate.eventZoneId)
                ?.toLocalDate()
        } catch (e: Exception) {
            // Text not matching dayFormatter makes parse throw; any exception yields null instead.
            null
        }
    }
}
