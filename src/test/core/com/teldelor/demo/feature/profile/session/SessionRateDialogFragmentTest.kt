package com.teldelor.demo.feature.profile.session

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.RatingBar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.profile.session.dialogs.SessionRateDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class SessionRateDialogFragmentTest : AppJobTest() {
    // The bottom bar holds icons only: exhibitors, schedule, sessions, messages, then the menu.
    private fun tapSessions(main: Activity): Activity {
        main.findViewById<RecyclerView>(R.id.menu_list_view)!!.findViewHolderForAdapterPosition(2)!!
            .itemView.findViewById<View>(R.id.icon_button)!!.performClick()
        return AppHost.settle(main)
    }

    @Test
    fun savingWithNoStarIsFlagged() {
        var now = tapSessions(AppHost.signIn("anna.berg@example.org", "anna-2030"))
        for (move in listOf("tap Opening Keynote", "tap rate_session_btn", "tap btn_save")) now = step(now, move)
        val screen = AppHost.screen(now)
        assertTrue(screen, "Choose at least one star" in screen)
    }

    // Opens the Opening Keynote's rating, gives it four stars (the arrow key, as a keyboard does) and a note, and saves.
    private fun rateTheKeynote(beforeSaving: () -> Unit = {}): Activity {
        val profile = step(tapSessions(AppHost.signIn("anna.berg@example.org", "anna-2030")), "tap Opening Keynote")
        step(profile, "tap rate_session_btn")
        val dialog = (profile as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<SessionRateDialogFragment>().single().requireView()
        val stars = dialog.findViewById<RatingBar>(R.id.rating_bar)!!
        repeat(4) { stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        for (move in listOf("tap btn_note", "type rate_note=Clear and short", "tap btn_add")) step(profile, move)
        beforeSaving()
        dialog.findViewById<View>(R.id.btn_save)!!.performClick()
        return AppHost.settle(profile)
    }

    private fun ratingRow(): String = AppDelegate.instance.dbRoom.query("SELECT rating, notes, sent FROM user_session_rating", null)
        .use { if (it.moveToFirst()) "${it.getInt(0)} ${it.getString(1)} ${it.getInt(2)}" else "none" }

    @Test
    fun aRatingWithStarsAndANoteIsSentAndKeptAsSent() {
        val profile = rateTheKeynote()
        repeat(10) { if (server.store().posted("rating").isEmpty()) AppHost.settle(profile) }
        val sent = server.store().posted("rating").single()
        assertEquals(listOf("1001", "4", "Clear and short"), listOf(sent["account"], sent["rate"], sent["note"]))
        assertEquals("4 Clear and short 1", ratingRow())
    }

    @Test
    fun aRatingTheServerDidNotGetIsKeptUnsent() {
        // The server goes out of reach just before the save: the rating stays on the device, to be sent later.
        val profile = rateTheKeynote { server.stop() }
        repeat(10) { if (ratingRow() == "none") AppHost.settle(profile) }
        assertEquals("4 Clear and short 0", ratingRow())
    }
}
