/*
 * Builds the calendar fragment and the argument bundles that decide what it opens on. Each bundle
 * holds a single target id under its own key. The notification variants add the notification id
 * next to that target id.
 */
package com.teldelor.demo.feature.core.flags

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.teldelor.demo.feature.list.schedule.CalendarPagerFragment
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import java.time.ZonedDateTime

/**
 * The schedule (calendar) and the arguments that open it on a meeting, a session, a day or an
 * invitation.
 */
object FlagSchedule {
    fun getFragment(): Fragment? = CalendarPagerFragment()

    /**
     * The schedule id goes under ARG_SCHEDULE, which is a different key from the meeting and
     * session keys below.
     */
    fun bundleForSchedule(id: Long): Bundle = bundleOf(CalendarPagerFragment.ARG_SCHEDULE bundleTo id)

    fun bundleForShowMeeting(id: Long): Bundle = bundleOf(CalendarPagerFragment.ARG_MEETING bundleTo id)

    fun bundleForShowSession(id: Long): Bundle = bundleOf(CalendarPagerFragment.ARG_SESSION bundleTo id)

    /**
     * The bundle is built by CalendarPagerFragment.bundleForDay; isNew is false unless the caller
     * sets it.
     */
    fun bundleForShowMeetingsForDate(date: ZonedDateTime, isNew: Boolean = false): Bundle =
        CalendarPagerFragment.bundleForDay(date, isNew)

    /** The schedule reads the invited session's uid as text. */
    fun bundleForInviteSession(sessionUid: Long): Bundle =
        bundleOf(CalendarPagerFragment.ARG_INVITE_SESSION bundleTo sessionUid.toString())

    /**
     * The meeting id goes under ARG_MEETING, the same key that bundleForShowMeeting uses, and the
     * notification id is added next to it.
     */
    fun bundleForMeetingFromNotification(meetingId: Long, notificationId: Int): Bundle = bundleOf(
        CalendarPagerFragment.ARG_MEETING bundleTo meetingId,
        CalendarPagerFragment.ARG_NOTIFICATION_ID bundleTo notificationId
    )

    /**
     * This uses ARG_MEETING_RATING instead of ARG_MEETING, so the same meeting id opens its rating
     * rather than the meeting.
     */
    fun bundleForMeetingRatingFromNotification(meetingId: Long, notificationId: Int): Bundle = bundleOf(
        CalendarPagerFragment.ARG_MEETING_RATING bundleTo meetingId,
        CalendarPagerFragment.ARG_NOTIFICATION_ID bundleTo notificationId
    )

    /**
     * This is the session version of the pair: ARG_SESSION plus the notification id.
     */
    fun bundleForSessionFromNotification(sessionId: Long, notificationId: Int): Bundle = bundleOf(
        CalendarPagerFragment.ARG_SESSION bundleTo sessionId,
        CalendarPagerFragment.ARG_NOTIFICATION_ID bundleTo notificationId
    )
}
