package com.teldelor.demo.models.calendar

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.schedule.calendar.CalendarType
import kotlinx.parcelize.Parcelize

/**
 * One calendar of the external account the schedule can be exported to.
 */
@Keep
@Parcelize
data class CalendarModel(
    @SerializedName("id")
    val calendarId: String,

    @SerializedName("name")
    val calendarName: String,

    @SerializedName("type")
    val calendarType: CalendarType,

    @SerializedName("color")
    val color: Int
) : Parcelable
