/*
 * Handles a schedule link by building a Bundle of schedule flags from the Uri's query and opening
 * the schedule menu through MainActivity. Work runs in a coroutine on the main dispatcher. It
 * first merges a timestamp and a default schedule bundle, then optionally a meeting bundle or a
 * date bundle, and finally reports the outcome through the callback.
 */
package com.teldelor.demo.tools.utils.links

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.core.flags.FlagSchedule
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.models.menu.ApplicationMenuType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.sql.Timestamp
import java.time.ZoneId
import java.time.ZonedDateTime

class ScheduleHandler(private val uri: Uri) : LocalLinkFabric() {
    override fun action(activity: Activity?, callback: (Boolean, isEventCategory: Boolean) -> Unit) {
        // Each call builds its own scope with a fresh Job that has no parent, so the launch is not
        // bound to the activity. The callback runs inside this coroutine, on the main dispatcher.
        CoroutineScope(Job() + Dispatchers.Main).launch {
            Log.d(TAG, "ScheduleHandler#uri: $uri")
            val queryBundle = Bundle().apply {
                putLong("ScheduleHandler# timestamp", System.currentTimeMillis())
            }
            val menuType = ApplicationMenuType.Schedule
            // This falls back to the team schedule item and stays null when config is null; it is
            // passed on unchanged.
            val menuItem = AppDelegate.instance.config?.appMenuSchedule ?: AppDelegate.instance.config?.appMenuTeamSchedule
            // The default bundle is always merged first, so a later meeting or date bundle
            // overrides any keys they share.
            queryBundle.putAll(FlagSchedule.bundleForSchedule(0L))

            val selectedTime = uri.getQueryParameter("selectedTime")
            val id = uri.getQueryParameter("id")

            Log.d(TAG, "ScheduleHandler# selectedTime: $selectedTime id = $id")
            if (selectedTime != null) {
                // A numeric id takes precedence over selectedTime and is only read when selectedTime is
                // present; without selectedTime neither parameter is used.
                val meetingId = id?.toLongOrNull()
                if (meetingId != null) {
                    queryBundle.putAll(FlagSchedule.bundleForShowMeeting(meetingId))
                } else if (selectedTime.toLongOrNull() != null) {
                    // selectedTime is epoch milliseconds shown in the device zone. For example, 0
                    // becomes 1970-01-01T00:00Z in local time. A non-numeric value leaves the
                    // default schedule.
                    val time = ZonedDateTime.ofInstant(Timestamp(selectedTime.toLong()).toInstant(), ZoneId.systemDefault())
                    queryBundle.putAll(FlagSchedule.bundleForShowMeetingsForDate(time))
                }
            }
            Log.d(TAG, "ScheduleHandler#query bundle: $queryBundle")

            // The timestamp key is always present, so the bundle is never empty and this is true
            // on every path.
            val isSuccess = !queryBundle.isEmpty
            if (isSuccess) MainActivity.openMenu(activity, menuItem, menuType, queryBundle)
            // Schedule links always report false for the event-category flag.
            callback(isSuccess, false)
        }
    }

    companion object {
        private val TAG = ScheduleHandler::class.java.simpleName
    }
}
