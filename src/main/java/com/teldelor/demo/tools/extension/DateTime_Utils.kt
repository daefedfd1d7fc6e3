/*
 * Formats time spans as localized text. agoFromNow gives a coarse relative phrase for a past
 * moment, and timeDuration spells out the gap between two moments in days, hours and minutes; both
 * join string resources and numbers with spaces.
 */
package com.teldelor.demo.tools.extension

import android.content.Context
import com.teldelor.demo.R
import java.time.Duration
import java.time.Period
import java.time.ZonedDateTime

fun ZonedDateTime.agoFromNow(context: Context): String {

    // We need only two duration types in this function: into minutes and into years

    val nowDate = ZonedDateTime.now()
    // Calendar gap between the two local dates in years, months and days; e.g. 2021-01-10 to
    // 2022-03-15 gives 1, 2 and 5.
    val durationByDate = Period.between(toLocalDate(), nowDate.toLocalDate())

    val ageYears = durationByDate.years
    val ageMonths = durationByDate.minusYears(ageYears.toLong()).months
    val ageDays = durationByDate.minusYears(ageYears.toLong()).minusMonths(ageMonths.toLong()).days

    val strList = mutableListOf<String>()

    // Same date, or a future moment whose parts are all zero or negative, falls back to clock
    // time; zero or negative hours and minutes leave strList empty.
    if (ageYears <= 0 && ageMonths <= 0 && ageDays <= 0) {

        val durationByTime = Duration.between(this, nowDate)
        val ageHours = durationByTime.toHours()
        val ageMinutes = durationByTime.minusHours(ageHours).toMinutes()

        // Minutes are dropped here: 3h20m gives "more", "3", hours, ago, and exactly one hour uses
        // the singular text with no number.
        if (ageHours > 0) {
            // Less than day ago

            strList.add(context.getString(R.string.time_more))

            val str = if (ageHours > 1) {

                strList.add(ageHours.toString())
                context.getString(R.string.hours)

            } else {

                context.getString(R.string.an_hour)
            }
            strList.add(str)

        } else if (ageMinutes > 0) {
            // Less than hour ago

            strList.add(context.getString(R.string.time_over))

            val str = if (ageMinutes > 1) {

                strList.add(ageMinutes.toString())
                context.getString(R.string.minutes)

            } else {

                context.getString(R.string.a_minute)
            }
            strList.add(str)

        }

    } else if (ageYears > 0) {

        strList.add(context.getString(R.string.time_over))

        // One and two years both use the singular text; a count is shown only from 3 years.
        if (ageYears > 2) {

            strList.add(ageYears.toString())
            strList.add(context.getString(R.string.years))

        } else {

            strList.add(context.getString(R.string.a_year))

        }

    } else if (ageMonths > 0) {

        // One or two months read as "more than a month"; from 3 the count is shown.
        if (ageMonths > 2) {
            strList.add(context.getString(R.string.time_over))
            strList.add(ageMonths.toString())
            strList.add(context.getString(R.string.monthes))
        } else {
            strList.add(context.getString(R.string.time_more))
            strList.add(context.getString(R.string.a_month))
        }

    } else if (ageDays > 2) {

        // Reached only for 3 or more days with zero years and months.
        strList.add(context.getString(R.string.time_more))
        strList.add(ageDays.toString())
        strList.add(context.getString(R.string.days))

    } else {

        // One or two calendar days land here; yesterday 23:00 to today 01:00 reads as "a day"
        // though only two hours passed.
        strList.add(context.getString(R.string.time_over))
        strList.add(context.getString(R.string.a_day))

    }

    // strList is empty only when the same-date branch found neither hours nor minutes.
    return if (strList.size > 0) {
        strList.add(context.getString(R.string.ago))
        strList.joinToString(" ")
    } else {
        context.getString(R.string.time_less_minute)
    }
}

/**
 * Seconds are dropped, so under a minute gives an empty string, as does second earlier than first,
 * since every part is then negative. E.g. 1 day 1 hour 5 minutes gives "1 day 1 hour 5 minutes"
 * from the singular and plural resources.
 */
fun Pair<ZonedDateTime, ZonedDateTime>.timeDuration(context: Context):  String {

    val dayOne = context.getString(R.string.day)
    val dayMany = context.getString(R.string.days)
    val hourOne = context.getString(R.string.hour)
    val hourMany = context.getString(R.string.hours)
    val minuteOne = context.getString(R.string.minute)
    val minuteMany = context.getString(R.string.minutes)

    val duration = Duration.between(first, second)

    val resultArray = arrayListOf<String>()

    val days = duration.toDays()

    if (days > 0) {
        resultArray.add(days.toString())
        resultArray.add(if (days != 1L) dayMany else dayOne)
    }

    // Removing whole days, then whole hours, leaves each remainder for the next unit.
    val rest = duration.minusDays(days)
    val hours = rest.toHours()

    if (hours > 0) {
        resultArray.add(hours.toString())
        resultArray.add(if (hours != 1L) hourMany else hourOne)
    }

    rest.minusHours(hours).run {
        toMinutes()
    }.also {
        if (it > 0) {
            resultArray.add(it.toString())
            resultArray.add(if (it != 1L) minuteMany else minuteOne)
        }
    }

    return resultArray.joinToString(" ")
}
