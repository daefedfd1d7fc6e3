/*
 * Follows the schedule's calendar export end to end. It opens the schedule, picks "Sync to
 * calendar" from its three-dots popup, supplies a Google token directly to the view model, chooses
 * a calendar and checks the single export request the stub server received. It then taps the
 * result button and checks that the started activity is a VIEW intent for the device calendar's
 * time view.
 */
package com.teldelor.demo.schedule.calendar

import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem

@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class SyncToCalendarTest : AppJobTest() {
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theScheduleGoesToTheChosenGoogleCalendarAndTheResultOpensTheCalendar() {
        // The schedule is the second icon of the bottom bar; its three-dots menu offers the sync (the event enables Google's).
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        main.findViewById<RecyclerView>(R.id.menu_list_view)!!.findViewHolderForAdapterPosition(1)!!
            .itemView.findViewById<View>(R.id.icon_button)!!.performClick()
        val schedule = AppHost.settle(main)
        // A RoboMenuItem with the three-dots id stands in for selecting the overflow item.
        schedule.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.threeDotsVertical))
        AppHost.settle(schedule)
        // The menu entries appear in a popup outside the activity's hierarchy, so the popup is
        // reached through the application shadow.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        var entry: View? = views(popup).filterIsInstance<TextView>().first { it.text.toString() == "Sync to calendar" }
        // Climbs from the label to the nearest clickable ancestor, which handles the tap.
        while (entry != null && !entry.isClickable) entry = entry.parent as? View
        entry!!.performClick()
        // The cast fails the test if the entry did not open SyncToCalendarActivity.
        val sync = AppHost.settle(schedule) as SyncToCalendarActivity
        // The Google sign-in is not part of the app's code: the host stands in for it and hands its plain token over.
        sync.viewModel.setAuthToken(CalendarType.GOOGLE, "google-token-anna")
        AppHost.settle(sync)
        step(sync, "tap Anna's work")
        // single() fails when there is no export request or more than one, so choosing a calendar
        // must post exactly one.
        val sent = server.store().posted("calendar export").single()
        // The export's calendar field must name the calendar chosen by its label.
        assertEquals(sent.toString(), "anna-work", sent["calendar"])
        assertTrue(sent.toString(), "Opening Keynote" in sent["sessions"]!!)
        // Uses act rather than a step because the result is read from the application's queue of
        // started activities, not from the screen.
        AppHost.act(sync, "tap go_to_calendar_btn")
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The data must begin with the calendar provider's content URI followed by /time/.
        assertTrue(opened.dataString, opened.data.toString().startsWith("${CalendarContract.CONTENT_URI}/time/"))
    }
}
