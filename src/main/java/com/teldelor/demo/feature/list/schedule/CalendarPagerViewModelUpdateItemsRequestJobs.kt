/*
 * Builds one repository query for each checked filter over a single calendar day and sorts the
 * queries into a required group and an optional group, each with its colors. It launches each
 * group's combined flow in the receiver scope, and that flow pushes results into the view model. A
 * group with no queries sets its view-model list to empty and launches nothing.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.list.schedule.data.FilterItem
import com.teldelor.demo.models.config.schedule.ScheduleActivityType
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun CoroutineScope.updateItemsRequestJobs(date: LocalDate, model: CalendarPagerViewModel, filters: List<FilterItem>) {
    val requiredJobs = mutableListOf<Flow<List<Any?>>>()
    val requiredColorsList = mutableListOf<Int>()
    val optionalJobs = mutableListOf<Flow<List<Any?>>>()
    val optionalColorsList = mutableListOf<Int>()
    // The window runs from local midnight to 23:59:59 in the event's zone, so on a day without a
    // clock change to is 86399 seconds after from.
    val fromDay = LocalTime.of(0, 0)
    val toDay = LocalTime.of(23, 59, 59)
    val from = ZonedDateTime.of(date, fromDay, model.eventZoneId).toInstant().epochSecond
    val to = ZonedDateTime.of(date, toDay, model.eventZoneId).toInstant().epochSecond
    filters.forEach { filter ->
        if (!filter.isChecked) return@forEach
        // This when is an expression with no else branch, so each ScheduleActivityType value must
        // have a branch here.
        val call = when (filter.kind) {
            ScheduleActivityType.MeetingPending -> {
                model.repository.pendingMeetings(from, to)
            }
            ScheduleActivityType.MeetingIncoming -> {
                model.repository.incomingMeetings(from, to)
            }
            ScheduleActivityType.MeetingConfirmed -> {
                model.repository.confirmedMeetings(from, to)
            }
            // The session and event queries take model.userId, but the meeting and blocked-time
            // queries do not.
            ScheduleActivityType.SessionSpeak -> {
                model.repository.speakerModeratorSessions(from, to, model.userId)
            }
            ScheduleActivityType.EventSpeak -> {
                model.repository.speakerModeratorEvents(from, to, model.userId)
            }
            ScheduleActivityType.EventRequired -> {
                model.repository.attendEvents(from, to, model.userId)
            }
            ScheduleActivityType.Session -> {
                model.repository.optionalSessions(from, to, model.userId)
            }
            ScheduleActivityType.Event -> {
                model.repository.optionalEvents(from, to, model.userId)
            }
            ScheduleActivityType.BlockedTime -> {
                model.repository.blockedTime(from, to)
            }
        }
        // The query and its color go into their lists together, so index i of each jobs list
        // matches index i of its colors list. The combine classes rely on this pairing.
        if (filter.isRequired) {
            requiredJobs.add(call)
            requiredColorsList.add(filter.color)
        } else {
            optionalJobs.add(call)
            optionalColorsList.add(filter.color)
        }
    }
    // combine the array of request of required activities NOTE: be careful combining "Any" lists
    if (requiredJobs.isEmpty()) {
        // With no required queries, no flow will write this list, so it is set to empty directly.
        model.combinedSourceRequiredList.value = emptyList()
    } else {
        // Each emission from any required query rebuilds the whole required list and passes it to
        // updateRequiredList.
        CalendarPagerRequiredCombine(requiredJobs.toTypedArray(), requiredColorsList)
            .onEach { model.updateRequiredList(it) }
            .launchIn(this)
    }
    // combine the array of request of optional activities NOTE: be careful combining "Any" lists
    if (optionalJobs.isEmpty()) {
        // With no optional queries, no flow will write this list, so it is set to empty directly.
        model.combinedSourceOptionalList.value = emptyList()
    } else {
        // Each emission from any optional query rebuilds the whole optional list and passes it to
        // updateOptionalList.
        CalendarPagerOptionalCombine(optionalJobs.toTypedArray(), optionalColorsList)
            .onEach { model.updateOptionalList(it) }
            .launchIn(this)
    }
}
