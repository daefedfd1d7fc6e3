package com.teldelor.demo.feature.list.schedule.data

/**
 * The tabs of the schedule; the ordinal is the tab position.
 */
enum class CalendarPage {
    All, Diary, Optional
}
