/*
 * Runs the time-slot mapping on the Default dispatcher and returns an empty list when no available
 * times are given. The period reference goes through to the mapper unchanged, so if the mapper
 * clears it, the caller sees null after this returns.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.AvailableTimeHelper
import com.teldelor.demo.meeting.wizard.container.TimeContainerWizard
import java.time.LocalTime
import java.time.ZoneId
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private object TimeContainersLoader {
    suspend fun load(
        availableTimesList: List<AvailableTimeHelper.TimeHourContainer>?,
        eventZone: ZoneId,
        model: MeetingWizardViewModel,
        meetingPeriod: Ref.ObjectRef<Pair<LocalTime, LocalTime>?>,
    ): List<TimeContainerWizard> =
        withContext(Dispatchers.Default) {
            TimeContainersMapper.map(availableTimesList, eventZone, model, meetingPeriod)
        } ?: emptyList()
}
