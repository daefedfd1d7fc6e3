package com.teldelor.demo.models.calendar

import androidx.annotation.Keep

/**
 * The reply of exporting the schedule to an external calendar.
 */
@Keep
class ExportEventsToGoogleCalendarResponse