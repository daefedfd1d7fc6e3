package com.teldelor.demo.deeplinks

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.activities.WebActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.list.schedule.CalendarPagerFragment
import com.teldelor.demo.feature.profile.exhibitor.ExhibitorProfilePagedActivity
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.demo.feature.profile.product.ProductProfilePagedActivity
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.meeting.profile.MeetingProfileActivity
import com.teldelor.demo.messages.list.MessagesListActivity
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class DeepLinksTest : AppJobTest() {

    /** The user taps the link to the app in the last mail the server sent to this address. */
    private fun openMailedLink(email: String): android.app.Activity =
        openLink(Regex("/activate\\?\\S+").find(server.store().mail(email).orEmpty())!!.value)

    /** The user taps a link to the app with this path, as a mail from the event carries it. */
    private fun openLink(path: String): android.app.Activity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app-api.example$path")).addCategory(Intent.CATEGORY_BROWSABLE)
        // The launcher hands the link to the activity whose intent filter takes it.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(LaunchActivity::class.java.name, target.name)
        var activity = AppHost.settle(Robolectric.buildActivity(LaunchActivity::class.java, link).setup().get())
        repeat(5) { if (activity is LaunchActivity) activity = AppHost.settle(activity) }
        return activity
    }

    @Test
    fun aPasswordResetLinkFromTheMailLogsTheUserInToTheNewPasswordFormWhosePasswordThenSignsIn() {
        AppHost.start()
        // Ben asks for a new password; the server mails him a link to the app.
        runBlocking { ApiSimpleRepository().resetPassword("ben.osei@example.org", 101) }
        var activity = openMailedLink("ben.osei@example.org")
        repeat(5) { if ("Repeat the password" !in AppHost.screen(activity)) activity = AppHost.settle(activity) }
        assertTrue(AppHost.screen(activity), activity is MainActivity && AppDelegate.instance.user?.accountId == 1002L)
        AppHost.act(activity, "type New password=pallets-2031")
        AppHost.act(activity, "type Repeat the password=pallets-2031")
        val screen = AppHost.screen(step(activity, "tap Change password"))
        val login = runBlocking { ApiSimpleRepository().login("ben.osei@example.org", "pallets-2031", 101, "en") }
        assertTrue(screen, login.status == Resource.Status.Success)
    }

    @Test
    fun anActivationLinkActivatesTheAccountAndLogsItIn() {
        // Eva's account waits for activation: the log-in is refused with the offer to send the activation link again.
        var now = AppHost.start()
        for (action in listOf("tap Demo Expo 2030", "type E-mail=eva.lind@example.org", "type Password=eva-2030", "tap Log in", "tap Resend")) {
            now = step(now, action)
        }
        repeat(20) { if (server.store().mail("eva.lind@example.org") == null) now = AppHost.settle(now) }
        val activity = openMailedLink("eva.lind@example.org")
        assertTrue(AppHost.screen(activity), activity is MainActivity && AppDelegate.instance.user?.accountId == 1005L)
    }

    /** The token the server issues to this account, as its mails to the account carry it. */
    private fun token(email: String, password: String) =
        runBlocking { ApiSimpleRepository().login(email, password, 101, "en") }.data!!.token

    @Test
    fun aMeetingLinkSignsInItsAccountAndOpensTheMeetingOnce() {
        AppHost.start()
        var activity = openLink("/meeting?eid=101&show=4001&a=1002&token=${token("ben.osei@example.org", "ben-2030")}")
        repeat(5) { if (activity !is MeetingProfileActivity) activity = AppHost.settle(activity) }
        val screen = AppHost.screen(activity)
        assertTrue(screen, activity is MeetingProfileActivity && "Pre-show call on pallets" in screen && AppDelegate.instance.user?.accountId == 1002L)
        // The link is used up: the app started again opens at its main screen, not at the meeting.
        activity = AppHost.settle(AppHost.start())
        assertTrue(AppHost.screen(activity), activity is MainActivity)
    }

    @Test
    fun aChatLinkOpensTheChatWithItsSender() {
        // Anna, signed in, taps the mail of Ben's message to her.
        AppHost.signIn("anna.berg@example.org", "anna-2030")
        var activity = openLink("/message?eid=101&e=anna.berg@example.org&init_id=1002&go=1001/chat&token=${token("anna.berg@example.org", "anna-2030")}")
        repeat(5) { if (activity !is MessagesListActivity) activity = AppHost.settle(activity) }
        val screen = AppHost.screen(activity)
        assertTrue(screen, activity is MessagesListActivity && "Ben Osei" in screen)
    }

    @Test
    fun aChatLinkWithItsChatIdOpensThatChat() {
        // Carla's mail to Anna names the chat (rec_id) as Anna knows it: by Carla's account.
        AppHost.signIn("anna.berg@example.org", "anna-2030")
        var activity = openLink("/message?eid=101&e=anna.berg@example.org&init_id=1003&rec_id=1003&go=1001/chat&token=${token("anna.berg@example.org", "anna-2030")}")
        repeat(5) { if (activity !is MessagesListActivity) activity = AppHost.settle(activity) }
        val screen = AppHost.screen(activity)
        assertTrue(screen, activity is MessagesListActivity && "Welcome to the keynote crew" in screen)
        // The link is used up: the app started again opens at its main screen, not at the chat.
        activity = AppHost.settle(AppHost.start())
        assertTrue(AppHost.screen(activity), activity is MainActivity)
    }

    @Test
    fun aProductLinkOpensTheProductsProfile() {
        AppHost.signIn("anna.berg@example.org", "anna-2030")
        var activity = openLink("/index?id=301&event_id=101&target=product")
        repeat(5) { if (activity !is ProductProfilePagedActivity) activity = AppHost.settle(activity) }
        val screen = AppHost.screen(activity)
        assertTrue(screen, activity is ProductProfilePagedActivity && "Torque Wrench TX-5" in screen)
    }

    @Test
    fun anExhibitorLinkOpensTheExhibitorsProfile() {
        // The link carries the exhibitor's own account.
        AppHost.signIn("anna.berg@example.org", "anna-2030")
        var activity = openLink("/index?id=203&event_id=101&target=exhibitor")
        repeat(5) { if (activity !is ExhibitorProfilePagedActivity) activity = AppHost.settle(activity) }
        val screen = AppHost.screen(activity)
        assertTrue(screen, activity is ExhibitorProfilePagedActivity && "Greenleaf Energy" in screen)
    }

    @Test
    fun aHybridSessionLinkOpensTheSessionsRoom() {
        // The link names the hybrid session by its uid: the app opens the session and its room.
        AppHost.signIn("anna.berg@example.org", "anna-2030")
        var activity = openLink("/session/hybrid/opening-keynote?event_id=101")
        repeat(5) { if (activity !is WebActivity) activity = AppHost.settle(activity) }
        val link = activity.intent.getStringExtra(WebActivity.TAG_URL).orEmpty()
        assertTrue(link, activity is WebActivity && "redirect=hybrid" in link && "onlineID=opening-keynote" in link)
        // The web view's part: it loads the room's page the link signs in to.
        val page = java.net.URL(link).readText()
        assertTrue(page, "Anna Berg" in page && "Opening Keynote" in page)
    }

    @Test
    fun pushedMeetingsAndScheduleLinksWithAWordForTheirNumberOpenTheSchedule() {
        fun shownIn(fragments: List<Fragment>): List<Fragment> = fragments.filter { it.isVisible }.flatMap { listOf(it) + shownIn(it.childFragmentManager.fragments) }
        fun schedule(activity: android.app.Activity) = shownIn((activity as? MainActivity)?.supportFragmentManager?.fragments.orEmpty()).any { it is CalendarPagerFragment }
        val main = AppHost.signIn("ben.osei@example.org", "ben-2030")
        // A value that is not a number counts as not given: each link opens the schedule as it stands.
        var now = tapPush(main, mapOf("id" to "9040", "uuid" to "n-9040", "action_type" to "system", "receiver" to "1002",
            "title" to "Your meetings", "message" to "Open your meetings", "action_url" to "/profile/meetings?id=next"))
        repeat(5) { if (!schedule(now)) now = AppHost.settle(now) }
        assertTrue(AppHost.screen(now), schedule(now))
        now = tapPush(now, mapOf("id" to "9041", "uuid" to "n-9041", "action_type" to "system", "receiver" to "1002",
            "title" to "Your day", "message" to "Open your schedule", "action_url" to "/profile/schedule?selectedTime=today"))
        repeat(5) { if (!schedule(now)) now = AppHost.settle(now) }
        assertTrue(AppHost.screen(now), schedule(now))
    }

    /** A chat opened by a link leaves the app's chat socket running. */
    @After
    fun stopChats() {
        AppDelegate.instance.socketService?.stop()
    }
}
