package com.teldelor.demo.models.config

import androidx.annotation.Keep
import com.teldelor.demo.app.AppDelegate
import com.google.gson.annotations.SerializedName
import java.time.Instant
import java.time.ZonedDateTime

/**
 * A span in which meetings can be booked, in epoch seconds; ordered by start, then end.
 */
@Keep
data class MeetingEnableTime(
    @SerializedName("from")
    val fromEpoch: Long = 0,
    @SerializedName("to")
    val toEpoch: Long = 0,
) : Comparable<MeetingEnableTime> {

    /**
     * The start in the event's time zone.
     */
    val fromTime: ZonedDateTime
        get() = Instant.ofEpochSecond(fromEpoch).atZone(AppDelegate.instance.eventZoneId)

    override fun compareTo(other: MeetingEnableTime): Int =
        compareValuesBy(this, other, { it.fromEpoch }, { it.toEpoch })
}
