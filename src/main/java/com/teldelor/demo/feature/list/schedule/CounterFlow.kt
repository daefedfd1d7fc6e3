/*
 * Merges nine date-list flows into one flow of maps keyed by schedule activity type, matching each
 * flow to a type by its position in the array. The constructor array must follow the key order
 * used in collect.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.models.config.schedule.ScheduleActivityType
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class CounterFlow(
    private val flows: Array<Flow<List<LocalDate>>>,
    ) : Flow<Map<ScheduleActivityType, List<LocalDate>>> {
    override suspend fun collect(
        collector: FlowCollector<Map<ScheduleActivityType, List<LocalDate>>>
    ) = collector.emitAll(combine(*flows) { array: Array<List<LocalDate>> ->
        (
            mapOf(
                ScheduleActivityType.MeetingConfirmed to array[0],
                ScheduleActivityType.SessionSpeak to array[1],
                ScheduleActivityType.EventSpeak to array[2],
                ScheduleActivityType.EventRequired to array[3],
                ScheduleActivityType.BlockedTime to array[4],
                ScheduleActivityType.MeetingIncoming to array[5],
                ScheduleActivityType.MeetingPending to array[6],
                ScheduleActivityType.Session to array[7],
                ScheduleActivityType.Event to array[8],
            )
        )
    })
}
