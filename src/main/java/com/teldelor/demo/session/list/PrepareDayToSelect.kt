/*
 * Picks the day to select: the result of dayToSelect, or else the current time in the event zone,
 * then moved by nearestDay toward the days in list.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.app.AppDelegate
import com.teldelor.libraries.utils.extension.nearestDay
import java.time.ZonedDateTime

internal suspend fun SessionsViewModel.prepareDayToSelect(
    list: List<ZonedDateTime>,
): ZonedDateTime {
    var dayToSelect = dayToSelect(list)

    dayToSelect = dayToSelect ?: ZonedDateTime.now(AppDelegate.instance.eventZoneId)
    dayToSelect = dayToSelect.nearestDay(list)
    return dayToSelect
}
