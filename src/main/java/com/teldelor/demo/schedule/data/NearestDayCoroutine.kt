/*
 * Resolves a day through nearestDay against daysSource, using an empty collection when daysSource
 * is null.
 */
package com.teldelor.demo.schedule.data

import com.teldelor.libraries.utils.extension.nearestDay
import java.time.ZonedDateTime

internal fun ScheduleListViewModel<*>.nearestDayOf(day: ZonedDateTime) = day.nearestDay(daysSource.orEmpty())
