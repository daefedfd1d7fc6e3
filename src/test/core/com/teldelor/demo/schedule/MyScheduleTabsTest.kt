/*
 * Checks the schedule's tab contents and the blocked-time profile for a signed-in account. The
 * first test opens the schedule from the second entry of the main menu, switches between the
 * Required and Optional tabs, and reads the visible tab's grid cells as text. The second test
 * opens a blocked time by its id and checks that its team-members part loads without a spinner
 * left on screen.
 */
package com.teldelor.demo.schedule

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.R
import com.teldelor.demo.feature.profile.schedule.blockedTime.BlockedTimeProfileActivity
import com.teldelor.demo.feature.profile.schedule.blockedTime.BlockedTimeProfileActivity.Companion.showBlockedTimeProfileById
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class MyScheduleTabsTest : AppJobTest() {
    /**
     * Lists the view and all its descendants depth-first in pre-order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    // The texts of the cells of the grid of the tab on screen, as its adapter renders them.
    private fun grid(schedule: Activity): String {
        // Takes the first ViewPager2 that is shown, so pagers in hidden parts of the hierarchy are
        // skipped.
        val pager = views(schedule.window.decorView).filterIsInstance<ViewPager2>().first { it.isShown }
        // A ViewPager2's first child is its internal RecyclerView, and the holder at currentItem
        // is the page on screen. The !! fails if that page has not been bound.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        return AppHost.cells(views(page).first { it.id == R.id.content_view } as RecyclerView)
    }

    @Test
    fun theRequiredTabHoldsTheBlockedTimeAndTheOptionalTabTheSavedSessions() {
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        // Position 1 is the second entry of the menu list, whose icon button opens the schedule.
        main.findViewById<RecyclerView>(R.id.menu_list_view)!!.findViewHolderForAdapterPosition(1)!!
            .itemView.findViewById<View>(R.id.icon_button)!!.performClick()
        val schedule = AppHost.settle(main)
        val required = grid(step(schedule, "tap Required"))
        // The blocked time must appear only under Required, and the saved session only under
        // Optional.
        assertTrue(required, "Stand duty" in required && "Opening Keynote" !in required)
        val optional = grid(step(schedule, "tap Optional"))
        assertTrue(optional, "Opening Keynote" in optional && "Stand duty" !in optional)
    }

    @Test
    fun theBlockedTimesProfileShowsItsTeamMembersPartAndHidesItsSpinner() {
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        // As the schedule does when Anna taps her blocked time "Stand duty".
        main.showBlockedTimeProfileById(9501)
        val profile = AppHost.settle(main)
        val screen = AppHost.screen(profile)
        assertTrue(screen, profile is BlockedTimeProfileActivity && "Stand duty" in screen)
        val members = (profile as BlockedTimeProfileActivity).supportFragmentManager.findFragmentById(R.id.team_members_content)
        // The team-members fragment must be attached, and the progress bar must be GONE, not just
        // invisible.
        assertTrue(screen, members != null && profile.findViewById<View>(R.id.teamMembersProgressBar)!!.visibility == View.GONE)
    }
}
