/*
 * Sets up a SessionDateTimeFormatter.Builder so the meeting profile screen shows the event date,
 * event-zone time and local time in its bound views, with no UTC offset and " / " between parts.
 * The builder calls this object as a function.
 */
package com.teldelor.demo.meeting.profile

import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ActivityMeetingProfileBinding
import com.teldelor.demo.tools.SessionDateTimeFormatter

class EventTimeFormatterConfig(
    private val binding: ActivityMeetingProfileBinding
) : ((SessionDateTimeFormatter.Builder) -> Unit) {
    override fun invoke(builder: SessionDateTimeFormatter.Builder) {
        builder.apply {
            // The zone is read on each call, not at construction, so the builder gets whatever
            // zone AppDelegate holds at that moment.
            zoneId = AppDelegate.getInstance().eventZoneId
            dateTitle = binding.meetingDateText
            timeTitle = binding.timeEventText
            timeWrap = binding.timeEventContainer
            timeLocalTitle = binding.timeLocalText
            timeLocalWrap = binding.timeLocalContainer
            zoneTextPattern = R.string.time_event_time
            zoneLocalTextPattern = R.string.time_local_time
            useOffset = false
            separator = " / "
            alertDateWrapView = binding.dayAlertContainer
            alertDateTitle = binding.dayAlertText
        }
    }
}
