/*
 * Takes the view model's preferred day, or today when there is none, and snaps it to the nearest
 * listed day.
 */
package com.teldelor.demo.feature.list.sessions.lite

import com.teldelor.libraries.utils.extension.nearestDay
import java.time.LocalDate

internal fun SessionsPagedLiteViewModel.nearestSelectableDay(
    list: List<LocalDate>,
    now: LocalDate,
): LocalDate {
    return (dayToSelect(list) ?: now).let { date ->
        date.nearestDay(list)
    }
}
