/*
 * Turns a profile meetings deep link into a schedule-menu request. The path and its id or
 * selectedTime query parameters choose which FlagSchedule bundle is merged into a base bundle. A
 * main-dispatcher coroutine then opens the schedule menu through MainActivity.openMenu and calls
 * the callback with false as its second flag.
 */
package com.teldelor.demo.tools.utils.links

import android.app.Activity
import android.net.Uri
import android.util.Log
import androidx.core.os.bundleOf
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.core.flags.FlagSchedule
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.models.menu.ApplicationMenuType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.sql.Timestamp
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale

class MeetingsHandler(private val uri: Uri): LocalLinkFabric() {
    companion object {
        private val TAG = MeetingsHandler::class.java.simpleName


    }


    override fun action(activity: Activity?, callback: (Boolean, Boolean) -> Unit) {
        Log.d(TAG,"MeetingsHandler#uri: $uri")
        // The timestamp entry keeps the bundle non-empty, so success below is always true and the
        // menu opens even when no path branch matched.
        var bundle = bundleOf("MeetingsHandler# timestamp" to  System.currentTimeMillis())
        val menuItemType = ApplicationMenuType.Schedule
        // The personal schedule menu item is preferred, and the team one is used only when it is
        // null. Both are null when config is null.
        val appMenuItem: ApplicationMenuItemBase? = AppDelegate.instance.config?.appMenuSchedule ?: AppDelegate.instance.config?.appMenuTeamSchedule

        var selectedTime : String?
        var id : String?
        when (uri.path?.lowercase(Locale.ROOT)){
            "/profile/meetings"-> {
                 selectedTime = uri.getQueryParameter("selectedTime")
                 id = uri.getQueryParameter("id")
                Log.d(TAG,"MeetingsHandler# selectedTime: $selectedTime id = $id")

                // id wins over selectedTime: ?id=42&selectedTime=5000 shows meeting 42.
                if (id?.toLongOrNull() != null) {
                    bundle.putAll(FlagSchedule.bundleForShowMeeting(id.toLong()))
                }  else if (selectedTime?.toLongOrNull() != null) {
                    // selectedTime is read as epoch milliseconds shown in the device time zone; a
                    // non-numeric value counts as absent.
                    var date = ZonedDateTime.ofInstant(Timestamp(selectedTime.toLong()).toInstant(), ZoneId.systemDefault())
                    bundle.putAll(FlagSchedule.bundleForShowMeetingsForDate(date))
                } else {
                    // With neither parameter as a number, meeting id 0 is requested.
                    bundle.putAll(FlagSchedule.bundleForShowMeeting(0))
                }
            }
            "/profile/team-meetings"-> {
                 // This branch uses the same precedence and the same FlagSchedule calls, so the
                 // bundle does not distinguish team meetings from personal ones.
                 selectedTime = uri.getQueryParameter("selectedTime")
                 id = uri.getQueryParameter("id")
                Log.d(TAG,"MeetingsHandler# selectedTime: $selectedTime id = $id")

                if (id?.toLongOrNull() != null) {
                    bundle.putAll(FlagSchedule.bundleForShowMeeting(id.toLong()))
                }  else if (selectedTime?.toLongOrNull() != null) {
                    var date = ZonedDateTime.ofInstant(Timestamp(selectedTime.toLong()).toInstant(), ZoneId.systemDefault())
                    bundle.putAll(FlagSchedule.bundleForShowMeetingsForDate(date))

                } else {
                    bundle.putAll(FlagSchedule.bundleForShowMeeting(0))
                }
            }
        }

        // launch returns at once, so action finishes before openMenu and callback run on the main
        // thread.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {

            Log.d(TAG, "MeetingsHandler#query bundle: $bundle")
            var success = !bundle.isEmpty
            if (success) MainActivity.openMenu(activity, appMenuItem, menuItemType, bundle)

            callback(success, false)
        }
    }
}
