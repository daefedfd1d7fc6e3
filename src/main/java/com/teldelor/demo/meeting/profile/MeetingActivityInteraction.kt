package com.teldelor.demo.meeting.profile

import android.view.View

/**
 * The action buttons of the meeting profile, bound through the layout's handler.
 */
interface MeetingActivityInteraction {
    fun onCheckin(view: View)
    fun onOpenDemoRoom(view: View)
    fun onOpenRoom(view: View)
    fun onCancelMeeting(view: View)
    fun onConfirmMeeting(view: View)
    fun onRescheduleMeeting(view: View)
}
