package com.teldelor.demo.schedule.data

import com.teldelor.demo.fragments.sliding.SlidingViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.time.ZonedDateTime

/**
 * The pager of the schedule pages: the day chosen for all of them, the meeting a notification
 * opened and the session an invite named.
 */
class ScheduleSlidingViewModel(
    startPage: Int? = null,
    var meetingIdFromNotification: Long? = null,
    val inviteSessionId: String? = null,
) : SlidingViewModel(startPage) {

    private val _selectedDay = MutableSharedFlow<ZonedDateTime>(replay = 1)
    val selectedDay: SharedFlow<ZonedDateTime> = _selectedDay.asSharedFlow()

    fun selectDate(day: ZonedDateTime) {
        _selectedDay.tryEmit(day)
    }
}
