/*
 * Row kinds of the calendar list; CalendarViewAdapter uses each ordinal as a view type.
 */
package com.teldelor.demo.feature.list.schedule.content

enum class CalendarItemViewType {
    Session,
    Event,
    Meeting,
    BlockedTime,
    TimeRow,
    CurrentTime,
}
