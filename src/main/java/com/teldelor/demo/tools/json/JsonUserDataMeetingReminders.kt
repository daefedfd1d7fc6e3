package com.teldelor.demo.tools.json

import androidx.work.WorkManager
import androidx.work.workDataOf
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.notification.NotificationReminder
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * The reminder work of a meeting is tagged by the meeting's id, so a later feed can replace or
 * cancel it.
 */
private fun meetingReminderTag(meeting: Long) = "meeting.reminder.$meeting"

/**
 * Schedules the reminder of a confirmed meeting at its end (local time of the device); a reminder
 * the meeting already has is replaced.
 */
internal fun scheduleMeetingReminder(handler: JsonUserDataHandler, meeting: UserMeetingEntity, endDate: LocalDateTime) {
    cancelMeetingReminder(meeting)
    NotificationReminder.scheduleReminder(
        endDate.atZone(ZoneId.systemDefault()),
        workDataOf(NotificationReminder.PARAM_NAME to meeting.subject),
        meetingReminderTag(meeting.id)
    )
}

internal fun cancelMeetingReminder(meeting: UserMeetingEntity) = cancelMeetingReminders(listOf(meeting.id))

internal fun cancelMeetingReminders(meetings: List<Long>) {
    val workManager = WorkManager.getInstance(EPApplication.epApp.applicationContext)
    meetings.forEach { workManager.cancelAllWorkByTag(meetingReminderTag(it)) }
}
