/*
 * Fetches the meeting wizard's table data for a zone and time window through a repository created
 * anew on every call.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import com.teldelor.libraries.utils.networking.Resource
import java.time.ZonedDateTime

internal object TableResponseLoader {
    suspend fun load(
        zone: Long,
        timeStart: ZonedDateTime,
        timeEnd: ZonedDateTime,
    ): Resource<ApiMeetingRepository.MeetingWizardTablesResponse> {
        val repo = ApiMeetingRepository()
        return repo.tablesFor(zone, timeStart, timeEnd)
    }
}
