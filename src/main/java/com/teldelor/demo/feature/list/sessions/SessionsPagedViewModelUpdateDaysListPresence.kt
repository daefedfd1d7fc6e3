/*
 * Runs the day-container builder on the Default dispatcher, so the caller suspends instead of
 * doing the work on its own thread.
 */
package com.teldelor.demo.feature.list.sessions

import com.teldelor.demo.models.livedata.SelectContainer
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds once from all three arguments and returns the invoked result as is, null included.
 */
internal suspend fun updateDaysListPresence(
    source: List<LocalDate>?,
    day: LocalDate,
    colorTime: Long
): List<SelectContainer<LocalDate>>? = withContext(Dispatchers.Default) {UpdateDaysListPresenceContainers(source, day, colorTime)()}
