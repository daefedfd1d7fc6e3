package com.teldelor.demo.messages

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.meeting.profile.MeetingProfileActivity
import com.teldelor.demo.messages.list.MessagesListActivity
import com.teldelor.demo.models.User
import com.teldelor.demo.tools.analytics.socket.AnalyticSocketResponseInterface
import com.teldelor.demo.tools.analytics.socket.AnalyticSocketSendInterface
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.db.repository.DbRepositoryRoom
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.socket.WSSocketApiService
import com.teldelor.demo.tools.request.socket.model.ChatMessageDirection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.ZonedDateTime
import java.util.UUID

/** Chat jobs from the chat list that the menu opens, with the server stand-in's users Anna (in the app) and Ben. */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest : AppJobTest() {

    private val app get() = AppDelegate.instance
    private var ben: WSSocketApiService? = null

    @After
    fun stopSockets() {
        ben?.stop()
        app.socketService?.stop()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
    }

    private fun chats(): Activity = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Messages")

    /** The chat list with a group of Anna's (she is its admin) with Ben, opened. */
    private fun groupChat(): Activity {
        val list = chats()
        // Ben's account and the chat's socket may come a little after the list shows.
        val benAccount = until("Ben's account") { runBlocking(Dispatchers.IO) { app.dbRepository!!.account(1002L) } }
        until("the chat's socket") { app.socketService }.createGroupChat("Stand crew", listOf(benAccount.account)) {}
        return step(AppHost.settle(list), "tap Stand crew")
    }

    /** Ben on his own socket of the app's chat service. */
    private fun benSocket(): Pair<WSSocketApiService, AppDatabase> {
        val user = runBlocking { User(ApiRequest.apiSimple.login("ben.osei@example.org", "ben-2030", 101, "en"), app.cryptAEAD, 101) }
        val db = Room.inMemoryDatabaseBuilder(EPApplication.epApp, AppDatabase::class.java).build()
        return WSSocketApiService(EPApplication.epApp, db, app.commonSettings.appId, "ben-device", app.commonSettings.apiUri,
            101, user, "test", "").start(object : AnalyticSocketResponseInterface {
            override fun setSocketService(service: AnalyticSocketSendInterface?) {}
        }).also { ben = it } to db
    }

    private fun <T> until(what: String, value: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("no $what")
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Long-presses the message with this text and taps an entry of the popup menu it opens. */
    private fun messageAction(activity: Activity, text: String, action: String): Activity {
        var view: View? = views(activity.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == text }
        while (view != null && !view.isLongClickable) view = view.parent as? View
        view!!.performLongClick()
        return popupAction(activity, action)
    }

    /** Taps an entry of the screen's open popup menu. */
    private fun popupAction(activity: Activity, action: String): Activity {
        AppHost.settle(activity)
        val popup = (activity as MessagesListActivity).popupMenuWindow!!.contentView
        var entry: View? = views(popup).filterIsInstance<TextView>().first { it.text.toString() == action }
        while (entry != null && !entry.isClickable) entry = entry.parent as? View
        entry!!.performClick()
        return AppHost.settle(activity)
    }

    @Test
    fun aGroupChatIsCreatedFromTheChatList() {
        // The picker lists exhibitor owners with a group chat of theirs (group_chats), which only the event's prepared database brings.
        serveChangedData { it.replaceFirst("\"sql_sync\": false", "\"sql_sync\": true") }
        var now = step(chats(), "tap Create group chat")
        now = step(step(step(now, "type chat_title_edit=Stand crew"), "tap Ben Osei"), "tap confirm_button")
        assertTrue(AppHost.screen(now), "Stand crew" in AppHost.screen(now))
        // The server made and keeps the group: it sent the card back with the user as its admin and Ben as a member.
        val card = runBlocking(Dispatchers.IO) { app.dbRepository!!.allChatCards().first() }.single { it.chat.isGroup }
        assertEquals("Stand crew", card.chat.name)
        assertEquals(listOf(app.userId to ChatAccountRole.Admin, 1002L to ChatAccountRole.User), card.chat.accountInfo!!.map { it.id to it.role })
    }

    @Test
    fun theGroupsPanelListsItsMembersByRole() {
        val screen = AppHost.screen(step(groupChat(), "tap Participants"))
        val at = listOf("Administrators", "Anna Berg", "Ben Osei").map { screen.indexOf(it) }
        assertTrue(screen, at.all { it >= 0 } && at.zipWithNext().all { (a, b) -> a < b })
    }

    @Test
    fun aMessageIsCopiedAndThenDeleted() {
        var now = groupChat()
        AppHost.act(now, "type message_text_edit=Booth at ten")
        now.findViewById<EditText>(R.id.message_text_edit)!!.onEditorAction(EditorInfo.IME_ACTION_SEND)
        now = AppHost.settle(now)
        assertTrue(AppHost.screen(now), "Booth at ten" in AppHost.screen(now))

        now = messageAction(now, "Booth at ten", "Copy")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        assertEquals("Booth at ten", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // The server removes it for the chat's members, and so it leaves the screen.
        now = messageAction(now, "Booth at ten", "Delete message")
        assertFalse(AppHost.screen(now), "Booth at ten" in AppHost.screen(now))
    }

    @Test
    fun theAdminRenamesAGroupAndDeletesIt() {
        var now = groupChat()
        now = popupAction(step(now, "tap Menu"), "Rename")
        now = step(step(now, "type chat_name_edit=Booth crew"), "tap chat_title_edit_confirm")
        // The server gives the group its new name.
        until("the new name") { runBlocking(Dispatchers.IO) { app.dbRepository!!.allChatCards().first() }.firstOrNull { it.chat.name == "Booth crew" } }

        now = popupAction(step(now, "tap Menu"), "Delete chat")
        now = step(now, "tap button1")
        assertTrue(now.isFinishing)
        until("the group gone") { true.takeIf { runBlocking(Dispatchers.IO) { app.dbRepository!!.allChatCards().first() }.none { it.chat.isGroup } } }
    }

    @Test
    fun aOneToOneChatStartsFromAContact() {
        // Ben's socket connects as the app's screens come to the foreground.
        val (_, benDb) = benSocket()
        var now = step(chats(), "tap Contacts")
        now = step(now, "tap Ben Osei")
        assertTrue(AppHost.screen(now), now is MessagesListActivity)
        AppHost.act(now, "type message_text_edit=Hello Ben")
        now.findViewById<EditText>(R.id.message_text_edit)!!.onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertTrue(AppHost.screen(now), "Hello Ben" in AppHost.screen(AppHost.settle(now)))
        // The chat is made on the server with Ben: it reaches him with the message.
        val atBen = DbRepositoryRoom(benDb)
        val message = until("the message at Ben's") {
            runBlocking(Dispatchers.IO) { atBen.messagesForChat("1001").first() }.firstOrNull()
        }
        assertEquals("Hello Ben", message.message.message)
    }

    @Test
    fun theChatListShowsTheMessageJustSentAsItsChatsLast() {
        // Anna has a chat with Ben, whose last message is his.
        serveChangedData { it.replace("\"chats\": [", "\"chats\": [{\"members\": [1001, 1002], \"messages\": [{\"from\": 1002, \"text\": \"See you there\"}]}, ") }
        val list = chats()
        val chat = step(list, "tap Ben Osei")
        AppHost.act(chat, "type message_text_edit=Meet at stand D07")
        chat.findViewById<EditText>(R.id.message_text_edit)!!.onEditorAction(EditorInfo.IME_ACTION_SEND)
        AppHost.settle(chat)
        val shown = AppHost.screen(AppHost.settle(list))
        assertTrue(shown, "Meet at stand D07" in shown.substringAfter("Ben Osei"))
    }

    @Test
    fun aOneToOneChatStartsFromAConnection() {
        // Ben, a participant, is one of Anna's connections: the message button of his row opens the chat with him.
        var now = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Connections")
        val name = views(now.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == "Ben Osei" }
        generateSequence<View>(name) { it.parent as? View }.first { it.parent is RecyclerView }.findViewById<View>(R.id.message_button)!!.performClick()
        now = AppHost.settle(now)
        assertTrue(AppHost.screen(now), now is MessagesListActivity && "Ben Osei" in AppHost.screen(now))
    }

    @Test
    fun aOneToOneChatStartsFromAMeetingsParticipant() {
        // Ben, the other side of Anna's meeting, is a row of the meeting's participants: its message button opens the chat with him.
        AppHost.signIn("anna.berg@example.org", "anna-2030")
        val model = runBlocking(Dispatchers.IO) { app.dbRepository!!.meetingById(4001L) }!!
        val intent = Intent(EPApplication.epApp, MeetingProfileActivity::class.java).putExtra(MeetingProfileActivity.MEETING, model)
        var now = AppHost.settle(Robolectric.buildActivity(MeetingProfileActivity::class.java, intent).setup().get())
        val name = views(now.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == "Ben Osei" }
        val button = generateSequence<View>(name) { it.parent as? View }.first { it.parent is RecyclerView }.findViewById<View>(R.id.message_button)!!
        assertTrue(AppHost.screen(now), button.isShown)
        button.performClick()
        now = AppHost.settle(now)
        assertTrue(AppHost.screen(now), now is MessagesListActivity && "Ben Osei" in AppHost.screen(now))
    }

    @Test
    fun anIncomingMessageIsNotifiedLocally() {
        // Ben's socket connects as the app's screens come to the foreground.
        val (ben, _) = benSocket()
        AppHost.signIn("anna.berg@example.org", "anna-2030")
        until("sockets open") { true.takeIf { app.socketService!!.onSocketChangeConnectState.value && ben.onSocketChangeConnectState.value } }
        ben.sendMessage(UserChatCardEntity(id = "1001", isCreated = true), UserChatMessageEntity(
            uuid = UUID.randomUUID().toString(), message = "Coffee at the lounge?", chatId = "1001", direction = ChatMessageDirection.Out,
            createdAt = ZonedDateTime.now(), senderID = 1002L, isLocal = true))
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val notification = until("the notification") {
            shadowOf(manager).allNotifications.firstOrNull { shadowOf(it).contentText?.toString() == "Coffee at the lounge?" }
        }
        assertEquals("Message from Ben Osei", shadowOf(notification).contentTitle.toString())
    }
}
