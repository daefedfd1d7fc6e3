package com.teldelor.demo.feature.list.schedule.data

import com.teldelor.demo.feature.list.schedule.content.presentmodel.CalendarPresentModel
import com.teldelor.demo.feature.list.schedule.days.DayPresentModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.models.config.schedule.ScheduleActivityType
import com.teldelor.demo.models.config.schedule.ScheduleConfig
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.StatusResponse
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate

/**
 * The sources of the schedule: the user's meetings, sessions and events to speak at or attend,
 * optional sessions and events, and blocked time, per day (epoch seconds from..to) or as start
 * times for the date strip; and the steps that turn them into the calendar's rows.
 */
interface CalendarSourceRepository {
    fun confirmedMeetings(from: Long, to: Long): Flow<List<ScheduleModel>>
    fun incomingMeetings(from: Long, to: Long): Flow<List<ScheduleModel>>
    fun pendingMeetings(from: Long, to: Long): Flow<List<ScheduleModel>>
    fun speakerModeratorSessions(from: Long, to: Long, userId: Long): Flow<List<ScheduleModel>>
    fun optionalSessions(from: Long, to: Long, userId: Long): Flow<List<ScheduleModel>>
    fun speakerModeratorEvents(from: Long, to: Long, userId: Long): Flow<List<ScheduleModel>>
    fun attendEvents(from: Long, to: Long, userId: Long): Flow<List<ScheduleModel>>
    fun optionalEvents(from: Long, to: Long, userId: Long): Flow<List<ScheduleModel>>
    fun blockedTime(from: Long, to: Long): Flow<List<ScheduleModel>>

    fun confirmedMeetingsTimes(): Flow<List<Long>>
    fun incomingMeetingsTimes(): Flow<List<Long>>
    fun pendingMeetingsTimes(): Flow<List<Long>>
    fun speakerModeratorSessionsTimes(userId: Long): Flow<List<Long>>
    fun optionalSessionsTimes(userId: Long): Flow<List<Long>>
    fun speakerModeratorEventsTimes(userId: Long): Flow<List<Long>>
    fun attendEventsTimes(userId: Long): Flow<List<Long>>
    fun optionalEventsTimes(userId: Long): Flow<List<Long>>
    fun blockedTimeTimes(): Flow<List<Long>>

    /**
     * The dates of each activity kind, given in the order of the times flows above: confirmed
     * meetings, sessions and events to speak at, events to attend, blocked time, incoming and
     * pending meetings, optional sessions and events.
     */
    fun datesByActivityType(dates: List<List<LocalDate>>): Map<ScheduleActivityType, List<LocalDate>>

    fun requiredSourceList(date: LocalDate, filters: List<FilterItem>): Flow<List<ScheduleSourceModel>>
    fun optionalSourceList(date: LocalDate, filters: List<FilterItem>): Flow<List<ScheduleSourceModel>>

    fun timeRows(colors: ColorsConfig): List<CalendarPresentModel>
    suspend fun datesList(
        pageIndex: Int,
        filters: List<FilterItem>,
        datesByType: Map<ScheduleActivityType, List<LocalDate>>,
        eventDates: List<LocalDate>
    ): List<LocalDateModel>
    suspend fun daysPresentList(day: LocalDate?, dates: List<LocalDateModel>, colors: ColorsConfig): List<DayPresentModel>
    suspend fun filters(
        config: ScheduleConfig?,
        datesByType: Map<ScheduleActivityType, List<LocalDate>>,
        current: List<FilterItem>
    ): List<FilterItem>
    suspend fun calendarPresentList(
        sources: List<ScheduleSourceModel>,
        permissions: List<PermissionItem>?,
        showPlaceholder: Boolean,
        excluded: List<Long>,
        colors: ColorsConfig,
        imageBucket: String,
        day: LocalDate?,
        userId: Long,
    ): List<CalendarPresentModel>

    suspend fun downloadSchedule(): Resource<StatusResponse>
}
