package com.teldelor.demo.schedule.calendar

import com.teldelor.demo.core.state.BaseState
import com.teldelor.demo.models.calendar.CalendarModel

/**
 * The states of syncing the schedule to an external calendar.
 */
sealed class SyncCalendarsStates : BaseState {
    /** The account's calendars are being loaded. */
    object LoadingState : SyncCalendarsStates()

    /** The account's calendars could not be loaded. */
    object ErrorState : SyncCalendarsStates()

    /** The schedule is being exported to the chosen calendar. */
    object SynchronizationEventsToGoogleCalendarState : SyncCalendarsStates()

    class SuccessSynchronizationEvents(val calendar: CalendarModel) : SyncCalendarsStates()

    object NoSuccessGoogleSynchronizationEvents : SyncCalendarsStates()
}
