package com.teldelor.demo.feature.list.sessions

import com.teldelor.libraries.utils.extension.nearestDay
import java.time.LocalDate

/**
 * Picks the day to select, falling back to now, and takes the nearest day of the list
 */
class HandleDaysLongListDay(
    private val viewModel: SessionsPagedViewModel,
    private val list: List<LocalDate>,
    private val now: LocalDate
) {
    suspend operator fun invoke(): LocalDate {
        // now is used only when dayToSelect returns null. The result is then resolved against list
        // through nearestDay.
        val selected = viewModel.dayToSelect(list) ?: now
        return selected.nearestDay(list)
    }
}
