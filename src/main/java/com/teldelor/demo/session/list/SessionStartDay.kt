/*
 * Returns a session's start truncated to midnight, so 14:35 becomes 00:00 that day, or null if the
 * repository or session is missing.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.feature.list.sessions.SessionsPagedViewModel
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

private suspend fun sessionStartDay(
    viewModel: SessionsPagedViewModel,
    id: Long,
): ZonedDateTime? = viewModel.repository?.sessionById(id)?.session?.start?.truncatedTo(ChronoUnit.DAYS)
