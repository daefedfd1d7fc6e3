package com.teldelor.libraries.utils.extension

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.abs

/**
 * Unix seconds as a date-time in the zone.
 */
fun Long.secondsToZonedDateTime(zoneId: ZoneId): ZonedDateTime = Instant.ofEpochSecond(this).atZone(zoneId)

/**
 * Unix seconds as the date they fall on in the zone.
 */
fun Long.secondsToLocalDate(zoneId: ZoneId): LocalDate = secondsToZonedDateTime(zoneId).toLocalDate()

/**
 * The index of the list's day closest to day (the first of two equally close), null for an empty
 * list.
 */
fun nearestDayIndex(day: LocalDate, list: List<LocalDate>): Int? =
    list.indices.minByOrNull { abs(ChronoUnit.DAYS.between(day, list[it])) }

/**
 * The list's day closest to this one; this day itself when the list is empty.
 */
fun LocalDate.nearestDay(list: List<LocalDate>): LocalDate =
    nearestDayIndex(this, list)?.let { list[it] } ?: this

/**
 * The list's date-time whose day is closest to this one's day; this one when the list is empty.
 */
fun ZonedDateTime.nearestDay(list: List<ZonedDateTime>): ZonedDateTime =
    nearestDayIndex(toLocalDate(), list.map { it.withZoneSameInstant(zone).toLocalDate() })
        ?.let { list[it] } ?: this

/**
 * The range as text, naming the shared month and year once: "5 March 2024", "5 – 7 March 2024",
 * "28 February – 2 March 2024" or "30 December 2024 – 2 January 2025".
 */
fun Pair<LocalDate, LocalDate>.intervalDateFormattedText(): String {
    val (start, end) = this
    val full = DateTimeFormatter.ofPattern("d MMMM yyyy")
    val startFormat = when {
        start == end -> return start.format(full)
        start.year != end.year -> full
        start.month != end.month -> DateTimeFormatter.ofPattern("d MMMM")
        else -> DateTimeFormatter.ofPattern("d")
    }
    return "${start.format(startFormat)} – ${end.format(full)}"
}
