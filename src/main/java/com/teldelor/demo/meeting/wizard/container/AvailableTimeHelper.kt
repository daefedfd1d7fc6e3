package com.teldelor.demo.meeting.wizard.container

import com.teldelor.demo.meeting.wizard.TimeSlot
import com.teldelor.demo.tools.db.entity.helpers.AvailableTime
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * The free time spans the server gave for the chosen people, place and duration, cut into the
 * days and start times of the schedule page.
 */
class AvailableTimeHelper(private val times: List<AvailableTime>) {

    /**
     * A start time with its step; Free when a meeting of the minimum length fits in a free span.
     */
    data class TimeHourContainer(
        val startTime: Instant,
        val endTime: Instant,
        val status: TimeSlot.Companion.Status,
    )

    /**
     * The days (in zone) on which a free span starts or runs, sorted.
     */
    fun getDates(zone: ZoneId): List<LocalDate> = times.flatMap { time ->
        val first = Instant.ofEpochSecond(time.from).atZone(zone).toLocalDate()
        val last = Instant.ofEpochSecond(maxOf(time.from, time.to - 1)).atZone(zone).toLocalDate()
        generateSequence(first) { it.plusDays(1) }.takeWhile { it <= last }.toList()
    }.distinct().sorted()

    /**
     * The start times of date in minutesStep steps inside the free spans; a start is Free when
     * minimumMinutes from it still lie in its span.
     */
    fun getTimeRangesFor(date: LocalDate, zone: ZoneId, minutesStep: Int, minimumMinutes: Int): List<TimeHourContainer> {
        val step = maxOf(minutesStep, 1) * 60L
        val dayStart = date.atStartOfDay(zone).toEpochSecond()
        val dayEnd = date.plusDays(1).atStartOfDay(zone).toEpochSecond()
        return times.flatMap { time ->
            val from = maxOf(time.from, dayStart)
            val to = minOf(time.to, dayEnd)
            generateSequence(from) { it + step }.takeWhile { it < to }.map { start ->
                TimeHourContainer(
                    Instant.ofEpochSecond(start),
                    Instant.ofEpochSecond(minOf(start + step, to)),
                    if (start + minimumMinutes * 60L <= time.to) TimeSlot.Companion.Status.Free
                    else TimeSlot.Companion.Status.Busy
                )
            }.toList()
        }.distinctBy { it.startTime }.sortedBy { it.startTime }
    }
}
