/*
 * Sets the profile's action controls from the meeting status: Confirmed is handed to
 * handleConfirmedStatus, while Pending, Incoming and every other status set the check-in, cancel,
 * reschedule, confirm and join-room flags directly. Some flags are emitted through suspend calls
 * and others assigned through value, which is why the function suspends.
 */
package com.teldelor.demo.meeting.profile

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.MeetingStatus
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel

/**
 * Updates the action buttons' visibility according to the meeting's status
 */
internal suspend fun com.teldelor.demo.meeting.profile.MeetingProfileViewModel.applyItemVisibility(item: MeetingDbModel) = when (item.meeting.status) {
    MeetingStatus.Confirmed -> handleConfirmedStatus()
    MeetingStatus.Pending -> {
        _showCheckin.emit(false)
        _showCancelButton.value = true
        // Reschedule shows only while the app-wide hideRescheduleButton flag is false.
        _showRescheduleButton.value = !AppDelegate.hideRescheduleButton
        _showConfirmButton.value = false
        _showJoinRoom.emit(false)
        _showJoinRoomDemo.emit(false)
    }
    MeetingStatus.Incoming -> {
        _showCheckin.emit(false)
        _showCancelButton.value = true
        _showRescheduleButton.value = !AppDelegate.hideRescheduleButton

        // the confirm button is shown only for incoming meetings
        _showConfirmButton.value = true

        _showJoinRoom.emit(false)
        _showJoinRoomDemo.emit(false)
    }
    else -> {
        // Any other status hides every action control.
        _showCheckin.emit(false)
        _showCancelButton.value = false
        _showRescheduleButton.value = false
        _showConfirmButton.value = false
        _showJoinRoom.emit(false)
        _showJoinRoomDemo.emit(false)
    }
}
