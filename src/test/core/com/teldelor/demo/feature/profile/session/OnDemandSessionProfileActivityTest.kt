/*
 * Signs in as Ben, switches the bottom bar to its third icon, then opens the On demand list and a
 * session's profile through profile(). The tests check the profile's title, its speakers and
 * sponsors, and the video room that the watch button opens in a WebActivity.
 */
package com.teldelor.demo.feature.profile.session

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.R
import com.teldelor.demo.activities.WebActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class OnDemandSessionProfileActivityTest : AppJobTest() {
    @Test
    fun anOnDemandSessionOpensItsProfileAndItsVideoRoom() {
        val profile = profile()
        assertTrue(AppHost.screen(profile), profile is OnDemandSessionProfileActivity && "Expo Preview on Demand" in AppHost.screen(profile))
        val room = step(profile, "tap watch_video_btn")
        // The link comes from the WebActivity's intent extra; orEmpty turns a missing extra into
        // an empty string, so the link checks below fail rather than throw.
        val link = room.intent.getStringExtra(WebActivity.TAG_URL).orEmpty()
        assertTrue(link, room is WebActivity && "Expo Preview on Demand" in AppHost.screen(room))
        // Each of the three query pieces must occur somewhere in the link; their order is not
        // checked.
        assertTrue(link, listOf("accountid=1002", "redirect=osession", "onlineID=404").all { it in link })
    }

    @Test
    fun anOnDemandSessionsProfileListsItsSpeakersAndSponsors() {
        val screen = AppHost.screen(profile())
        assertTrue(screen, "Carla Mendes" in screen && "Harbour Freight Partners" in screen)
    }

    private fun profile(): android.app.Activity {
        val main = AppHost.signIn("ben.osei@example.org", "ben-2030")
        // The bottom bar holds icons only: exhibitors, schedule, sessions, messages, then the menu.
        main.findViewById<RecyclerView>(R.id.menu_list_view)!!.findViewHolderForAdapterPosition(2)!!
            .itemView.findViewById<View>(R.id.icon_button)!!.performClick()
        return step(step(AppHost.settle(main), "tap On demand"), "tap Expo Preview on Demand")
    }
}
