package com.teldelor.demo.meeting.wizard.container

import java.time.LocalTime

/**
 * One start time on the schedule page, in the event's zone.
 */
data class TimeContainerWizard(
    val startTime: LocalTime,
    val endTime: LocalTime,
    val available: Boolean,
    val isPressed: Boolean,
    val isBusy: Boolean,
)
