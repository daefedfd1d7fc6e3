/*
 * Holds the meeting settings read from JSON with Gson and turns the available slots into per-day
 * lookups. Offline and online slot lists fall back, in turn, to each other and then to daily slots
 * built from the app's current event. Each derived list and map is computed lazily on first read
 * and then kept. Equality and hashing compare only part of the fields.
 */
package com.teldelor.demo.models.config

import androidx.annotation.Keep
import com.teldelor.demo.app.AppDelegate
import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.SortedSet

/**
 * Keep stops code shrinking from renaming or removing the class, which matters because Gson fills
 * the fields by their serialized names through reflection.
 */
@Keep
data class MeetingConfig(
    @SerializedName("available_times")
    private val _timesOffline: List<MeetingEnableTime>? = null,
    @SerializedName("available_online_times")
    private val _timesOnline: List<MeetingEnableTime>? = null,
    @SerializedName("max_meeting_length")
    val durationMax: Int = 60 * 60,
    @SerializedName("meetingTimeStep")
    val meetingTimeStep: Int = 15 * 60,
    @SerializedName("default_length")
    val durationDefault: Int = 15 * 60,
    @SerializedName("show_exhibitor_stand")
    val showExhibitorStand: Boolean = false,
    @SerializedName("allow_other")
    val allowOtherLocation: Boolean = true,
    @SerializedName("allow_online")
    val allowOnline: Boolean = false,
    @SerializedName("other_locations")
    val otherLocations: List<MeetingOtherLocation>? = null,
    @SerializedName("meeting_wizard")
    val enableMeetingWizard: Boolean = false,
    @SerializedName("use_tags")
    val useTags: Boolean = false,
    @SerializedName("can_add_media_file")
    val canAddMediaFile: Boolean = false,
    @SerializedName("upload_size")
    val maxUploadFileSize: Long = 0,
    @SerializedName("allowed_file_formats")
    val allowedFileFormats: List<String>? = null,
) {

    @delegate:Transient
    val timesOffline: List<MeetingEnableTime> by lazy {
        // If the JSON gave no available_times, the generated event days stand in for them.
        _timesOffline ?: timeSequence.toList()
    }

    @delegate:Transient
    val timesOnline: List<MeetingEnableTime> by lazy {
        // Online slots first fall back to the raw offline list, and only then to the generated
        // days.
        _timesOnline ?: _timesOffline ?: timeSequence.toList()
    }

    @delegate:Transient
    val timeMapOffline by lazy {
        // Both maps are built once from the resolved lists, so reading either one also fixes the
        // list it is based on.
        timeMapOnlineSuspend(timesOffline)
    }

    @delegate:Transient
    val timeMapOnline by lazy {
        timeMapOnlineSuspend(timesOnline)
    }

    // Meeting times sequence for 9:00-19:00 range for all days between event start-end.
    @delegate:Transient
    private val timeSequence by lazy {
        // Stays empty when there is no event, or when the event's start or end is null.
        val list = ArrayList<MeetingEnableTime>()
        val dateTimeZoned = AppDelegate.instance.eventZoneId
        AppDelegate.instance.event?.let { event ->
            event.start
                ?.withZoneSameInstant(dateTimeZoned)
                ?.truncatedTo(ChronoUnit.DAYS)
                ?.withHour(9) // first meeting is at 9:00
                ?.let { start ->
                    event.end
                        ?.withZoneSameInstant(dateTimeZoned)
                        ?.truncatedTo(ChronoUnit.DAYS)
                        ?.withHour(19) // last meeting is at 19:00
                        ?.let { end ->
                            list.addAll(
                                generateSequence(start) { it.plusDays(1) }
                                    .takeWhile { it <= end }
                                    .map {
                                        // For an event running from day 1 to day 3, the start is
                                        // day 1 at 9:00 and the end is day 3 at 19:00, so days 1,
                                        // 2 and 3 each give one slot from 9:00 to 19:00 in the
                                        // event zone.
                                        MeetingEnableTime(
                                            fromEpoch = it.toInstant().epochSecond,
                                            toEpoch = it.withHour(19).toInstant().epochSecond // last meeting is at 19:00
                                        )
                                    }
                            )
                        }
                }
        }
        list
    }

    // Groups times by day of their start, each day sorted and without duplicates.
    private fun timeMapOnlineSuspend(times: List<MeetingEnableTime>): Map<LocalDate, List<MeetingEnableTime>> {
        // A sorted set orders slots by their own comparison and drops any slot that compares equal
        // to one already added.
        val map = HashMap<LocalDate, SortedSet<MeetingEnableTime>>()
        for (time in times) {
            val date = time.fromTime.toLocalDate()
            map.getOrPut(date) { sortedSetOf() }.add(time)
        }
        // Each day's sorted set is copied into a list, keeping the sorted order.
        val result = HashMap<LocalDate, List<MeetingEnableTime>>()
        for ((key, value) in map.entries) {
            result[key] = value.toList()
        }
        return result
    }

    /**
     * meetingTimeStep, allowOnline, otherLocations, the wizard, tag and exhibitor-location flags
     * are not compared, so configs differing only there count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeetingConfig) return false
        if (durationMax != other.durationMax) return false
        if (durationDefault != other.durationDefault) return false
        if (showExhibitorStand != other.showExhibitorStand) return false
        if (allowOtherLocation != other.allowOtherLocation) return false
        if (_timesOffline != other._timesOffline) return false
        if (_timesOnline != other._timesOnline) return false
        // The upload settings too: the wizard takes the config from a flow that keeps an equal value.
        if (canAddMediaFile != other.canAddMediaFile) return false
        if (maxUploadFileSize != other.maxUploadFileSize) return false
        if (allowedFileFormats != other.allowedFileFormats) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash covers only fields that equals also compares, so equal configs still hash the
        // same.
        var result = durationMax
        result = 31 * result + durationDefault.hashCode()
        result = 31 * result + showExhibitorStand.hashCode()
        result = 31 * result + allowOtherLocation.hashCode()
        result = 31 * result + (_timesOffline?.hashCode() ?: 0)
        result = 31 * result + (_timesOnline?.hashCode() ?: 0)
        return result
    }

}
