package com.teldelor.demo.schedule.calendar

/**
 * The external calendar service a calendar belongs to; NONE stands for no calendar.
 */
enum class CalendarType {
    GOOGLE,
    OUTLOOK,
    NONE
}
