package com.teldelor.demo.feature.list.sessions

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.R
import com.teldelor.demo.activities.WebActivity
import com.teldelor.demo.feature.profile.session.SessionProfileActivity
import com.teldelor.demo.launch.login.LoginActivity
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.models.menu.ApplicationMenuType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class SessionJobsTest : AppJobTest() {
    // The bottom bar holds icons only: exhibitors, schedule, sessions, messages, then the menu.
    private fun tapBar(main: Activity, position: Int): Activity {
        main.findViewById<RecyclerView>(R.id.menu_list_view)!!.findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById<View>(R.id.icon_button)!!.performClick()
        return AppHost.settle(main)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    // The texts of the cells the shown grid of the day holds (the grid's own layout manager places them by the hour off the host's screen).
    private fun grid(schedule: Activity): String =
        AppHost.cells(views(schedule.window.decorView).first { it.id == R.id.content_view && it.isShown } as RecyclerView)

    @Test
    fun aPaidSessionGoesIntoTheBasketAndOutAndTheCheckoutOpensTheBasket() {
        val list = step(tapBar(AppHost.signIn("anna.berg@example.org", "anna-2030"), 2), "tap 2")
        val profile = step(list, "tap Storing the Sun")
        val basket = profile.findViewById<View>(R.id.basket_button)!!
        for (move in listOf("tap basket_button", "tap basketContinueBtnWrap", "tap basket_button")) step(profile, move)
        assertFalse(AppHost.screen(profile), basket.isActivated)
        step(profile, "tap basket_button")
        assertTrue(AppHost.screen(profile), basket.isActivated)
        // The dialog that confirms it hands the checkout to the basket of the menu.
        AppHost.act(profile, "tap basketBtnWrap")
        val checkout = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, checkout?.component?.className)
        assertEquals(MainActivity.ACTION_MENU_SELECT, checkout?.action)
        assertEquals(ApplicationMenuType.Basket, checkout?.getParcelableExtra<ApplicationMenuItemBase>(MainActivity.ARG_MENU)?.menuType)
    }

    @Test
    fun joiningAnOnlineSessionOpensItsRoom() {
        val profile = step(tapBar(AppHost.signIn("anna.berg@example.org", "anna-2030"), 2), "tap Opening Keynote")
        val room = step(profile, "tap join_button")
        val link = room.intent.getStringExtra(WebActivity.TAG_URL).orEmpty()
        assertTrue(link, room is WebActivity && "Opening Keynote" in AppHost.screen(room))
        assertTrue(link, listOf("accountid=1001", "redirect=osession", "onlineID=401").all { it in link })
        // The web view's part: it loads the room's page the link signs in to.
        val page = java.net.URL(link).readText()
        assertTrue(page, "Anna Berg" in page && "Opening Keynote" in page)
    }

    @Test
    fun signedOutAJoinSignsInOnTheSignInScreenAndOpensTheRoom() {
        // The event opens without signing in.
        serveChangedData { it.replace("\"start_login_enable\": true, \"is_otp_mode_enabled\": false,", "\"start_login_enable\": false, \"is_otp_mode_enabled\": false,") }
        var main = step(AppHost.start(), "tap Demo Expo 2030")
        repeat(10) { if (main !is MainActivity) main = AppHost.settle(main) }
        // Signed out, the bar holds no schedule nor messages: exhibitors, sessions, then the menu.
        val profile = step(tapBar(main, 1), "tap Opening Keynote")
        val login = step(profile, "tap join_button")
        for (move in listOf("type E-mail=anna.berg@example.org", "type Password=anna-2031", "tap Log in")) step(login, move)
        val refused = AppHost.screen(login)
        assertTrue(refused, login is LoginActivity && "Wrong e-mail or password" in refused)
        for (move in listOf("type Password=anna-2030", "tap Log in")) step(login, move)
        // The device hands the sign-in screen's result back to the session.
        shadowOf(profile).receiveResult(login.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        val room = AppHost.settle(profile)
        assertTrue(AppHost.screen(room), login.isFinishing && room is WebActivity && "accountid=1001" in room.intent.getStringExtra(WebActivity.TAG_URL)!!)
    }

    @Test
    fun theExhibitorEventsListShowsEachEventWithItsExhibitor() {
        // The event's menu holds the app's list of exhibitor events (the web list is off).
        serveChangedData { it.replace("{\"id\": 40, \"type\": \"basket\"",
            "{\"id\": 42, \"type\": \"ex_events_list\", \"order\": 11}, {\"id\": 40, \"type\": \"basket\"") }
        val list = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Exhibitor events")
        // The first day's event, with the exhibitor (and stand) of the contact who holds it.
        val text = AppHost.screen(list)
        assertTrue(text, listOf("Torque Tools Live Demo", "Nordlicht Tools", "A12").all { it in text })
    }

    @Test
    fun anExhibitorEventsProfileNamesTheExhibitorByItsAccountsRefId() {
        // Nordlicht Tools' own account has an id (2201) of its own: it matches the exhibitor (201) by its ref_id.
        serveChangedData { it.replace("{\"id\": 40, \"type\": \"basket\"",
            "{\"id\": 42, \"type\": \"ex_events_list\", \"order\": 11}, {\"id\": 40, \"type\": \"basket\"")
            .replace("\"stand\": \"A12\", \"account\": 201,", "\"stand\": \"A12\", \"account\": 2201,")
            .replace("{\"id\": 201, \"ref_type\": \"exhibitor\"", "{\"id\": 2201, \"ref_type\": \"exhibitor\"") }
        val list = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Exhibitor events")
        // The event's contact is Anna, of Nordlicht Tools.
        val profile = step(list, "tap Torque Tools Live Demo")
        val exhibitor = profile.findViewById<TextView>(R.id.exhibitor_title)
        assertTrue(AppHost.screen(profile), profile is SessionProfileActivity && exhibitor!!.isShown && exhibitor.text.toString() == "Nordlicht Tools")
    }

    @Test
    fun myScheduleHidesTheBlockedTimeByItsFilterAndIsSentByMail() {
        val schedule = tapBar(AppHost.signIn("anna.berg@example.org", "anna-2030"), 1)
        val before = grid(schedule)
        assertTrue(before, "Stand duty" in before && "Opening Keynote" in before)
        schedule.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.filterNewMenuItem))
        AppHost.settle(schedule)
        for (move in listOf("tap Blocked time", "tap button_apply")) step(schedule, move)
        val after = grid(schedule)
        assertTrue(after, "Stand duty" !in after && "Opening Keynote" in after)
        // The download: the schedule goes to the user's mail.
        schedule.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.threeDotsVertical))
        AppHost.settle(schedule)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        var entry: View? = views(popup).filterIsInstance<TextView>().first { it.text.toString() == "Download schedule" }
        while (entry != null && !entry.isClickable) entry = entry.parent as? View
        entry!!.performClick()
        val sent = AppHost.screen(AppHost.settle(schedule))
        assertTrue(sent, "The schedule has been sent to you" in sent)
        assertTrue(server.store().mail("anna.berg@example.org").orEmpty(), "Opening Keynote" in server.store().mail("anna.berg@example.org").orEmpty())
    }
}
