package com.teldelor.demo.messages

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.teldelor.demo.AppHost
import com.teldelor.demo.R
import com.teldelor.stubserver.StubServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import java.io.File

/** The chat list, reached from the menu, with the chats the server stand-in holds for Anna. */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ChatListTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = AppHost.device()
    }

    private val server = StubServer().start(8089, File("../stubs/server/data"))

    @After
    fun stop() {
        com.teldelor.demo.app.AppDelegate.instance.socketService?.stop()
        server.stop()
        AppHost.endProcess()
    }

    private fun step(activity: Activity, step: String): Activity {
        AppHost.act(activity, step)
        return AppHost.settle(activity)
    }

    private fun chats(): Activity = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Messages")

    @Test
    fun theMessagesRowShowsTheUsersChats() {
        val screen = AppHost.screen(chats())
        assertTrue(screen, "Carla Mendes" in screen && "Welcome to the keynote crew" in screen)
    }

    @Test
    fun aGroupChatCreatedFromTheListShowsInIt() {
        var now = step(chats(), "tap Create group chat")
        now = step(now, "type chat_title_edit=Stand crew")
        val screen = AppHost.screen(step(now, "tap confirm_button"))
        assertTrue(screen, "Stand crew" in screen)
    }

    /** Anna's chat list with the group "Stand crew" that she made with Ben. */
    private fun standCrewWithBen(): Activity {
        val list = chats()
        val app = com.teldelor.demo.app.AppDelegate.instance
        val ben = runBlocking(Dispatchers.IO) { app.dbRepository!!.account(1002L) }!!
        app.socketService!!.createGroupChat("Stand crew", listOf(ben.account)) {}
        return AppHost.settle(list)
    }

    @Test
    fun theOwnerOfAGroupMakesAMemberModerator() {
        var now = step(step(standCrewWithBen(), "tap Stand crew"), "tap Participants")
        now = step(step(now, "tap Ben Osei"), "tap Make moderator")
        // The role is the one the server stand-in sent back with the group's members.
        val screen = AppHost.screen(now)
        assertTrue(screen, "Ben Osei" in screen.substringAfter("Moderators"))
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * In the menu that popped up on [screen], the user takes "Leave chat" and confirms it. The server takes the
     * user out of the group and tells the app, which drops the chat from [list]; says what the list shows then.
     */
    private fun leaveFromPopup(screen: Activity, list: Activity): String {
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        var entry: View? = views(popup).filterIsInstance<TextView>().first { it.text.toString() == "Leave chat" }
        while (entry != null && !entry.isClickable) entry = entry.parent as? View
        entry!!.performClick()
        AppHost.settle(screen)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.settle(screen)
        val shown = AppHost.screen(AppHost.settle(list))
        val groups = runBlocking(Dispatchers.IO) { com.teldelor.demo.app.AppDelegate.instance.dbRepository!!.allChatCards().first() }.filter { it.chat.isGroup }
        return if ("Stand crew" in shown || groups.isNotEmpty()) shown else "left"
    }

    @Test
    fun theUserLeavesAGroupFromItsMenu() {
        // Anna opens the group she made with Ben and its menu.
        val list = standCrewWithBen()
        val chat = step(step(list, "tap Stand crew"), "tap Menu")
        val shown = leaveFromPopup(chat, list)
        assertTrue(shown, chat.isFinishing && shown == "left")
    }

    @Test
    fun theUserLeavesAGroupFromItsRowsMenuInTheList() {
        // The menu button of the group's row in Anna's chat list.
        val list = standCrewWithBen()
        var row: View? = views(list.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == "Stand crew" }
        while (row != null && row.findViewById<View>(R.id.chat_menu) == null) row = row.parent as? View
        row!!.findViewById<View>(R.id.chat_menu)!!.performClick()
        val shown = leaveFromPopup(AppHost.settle(list), list)
        assertTrue(shown, shown == "left")
    }
}
