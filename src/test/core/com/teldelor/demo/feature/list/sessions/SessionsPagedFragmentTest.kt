package com.teldelor.demo.feature.list.sessions

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class SessionsPagedFragmentTest : AppJobTest() {
    // The bottom bar holds icons only: exhibitors, schedule, sessions, messages, then the menu.
    private fun tapBar(main: Activity, position: Int): Activity {
        main.findViewById<RecyclerView>(R.id.menu_list_view)!!.findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById<View>(R.id.icon_button)!!.performClick()
        return AppHost.settle(main)
    }

    private fun tapSessions(main: Activity) = tapBar(main, 2)

    @Test
    fun showsTheFirstDaysSessions() {
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        val day = AppHost.screen(tapSessions(main))
        assertTrue(day, "Opening Keynote" in day && "Logistics after 2030" in day && "Storing the Sun" !in day)
    }

    @Test
    fun theOnDemandTabListsOnlyTheOnDemandSession() {
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        val screen = AppHost.screen(step(tapSessions(main), "tap On demand"))
        // The recorded session is listed once, under On demand, and not among the sessions of a day.
        assertTrue(screen, screen.split("Expo Preview on Demand").size == 2 && "Opening Keynote" in screen)
    }
}
