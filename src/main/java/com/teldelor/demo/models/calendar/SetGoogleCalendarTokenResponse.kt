package com.teldelor.demo.models.calendar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The reply of handing an external calendar's token to the server: the calendars of that account.
 */
@Keep
class SetGoogleCalendarTokenResponse(
    @SerializedName("calendars")
    val calendars: List<CalendarModel>?
)
