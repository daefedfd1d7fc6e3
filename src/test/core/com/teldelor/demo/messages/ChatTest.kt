/*
 * Runs Anna and Ben's chats end to end against a local server started for each test, with Anna as
 * the app's own user and Ben on a second WSSocketApiService instance that writes to its own
 * in-memory database. Each test signs Anna in, and where Ben is needed, opens his socket, then
 * waits with until until both sockets report connected before sending anything. Assertions read
 * both sides' Room data, and Anna's screen where one is open. The last test drives WSEventManager
 * alone through a hand-made parent scope, with no socket or server traffic.
 */
package com.teldelor.demo.messages

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.room.Room
import com.teldelor.demo.AppHost
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.messages.list.MessagesListActivity
import com.teldelor.demo.synchronization.Synchronization
import com.teldelor.demo.messages.list.applyChatCard
import com.teldelor.demo.models.User
import com.teldelor.demo.tools.analytics.socket.AnalyticSocketResponseInterface
import com.teldelor.demo.tools.analytics.socket.AnalyticSocketSendInterface
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.db.repository.ChatDbRepositoryRoom
import com.teldelor.demo.tools.db.repository.DbRepositoryRoom
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.socket.WSEventManager
import com.teldelor.demo.tools.request.socket.WSSocketApiService
import com.teldelor.demo.tools.request.socket.model.ChatMessageDirection
import com.teldelor.demo.tools.request.socket.model.WsResponse
import com.teldelor.stubserver.StubServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration
import java.time.ZonedDateTime
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Chat over the websocket of the server stand-in between its two users: Anna in the app, Ben on a second socket of the app's own service. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    /**
     * Only device runs once per class; the three ids are reused as event, sender and chat ids.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = AppHost.device()

        /**
         * Passed as the event id to login and matched against the ids in the events list.
         */
        private const val EVENT = 101L
        /**
         * A one-to-one chat is keyed by the other side's id: Ben finds his chat with Anna under
         * ANNA, and Anna finds hers with Ben under BEN.
         */
        private const val ANNA = 1001L
        private const val BEN = 1002L
    }

    /**
     * A new server is started in start and stopped in stop for every test.
     */
    private lateinit var server: StubServer
    /**
     * A getter, so each use reads the current AppDelegate.instance instead of one captured when
     * the test object was built.
     */
    private val app get() = AppDelegate.instance
    private val api get() = ApiRequest.apiSimple
    /**
     * Stays null in tests that never call benSocket, so stop skips it.
     */
    private var ben: WSSocketApiService? = null

    @Before
    fun start() {
        server = StubServer().start(8089, File("../stubs/server/data"))
    }

    @After
    fun stop() {
        // Both sockets close before the loop below gives their close handling time to run.
        ben?.stop()
        app.socketService?.stop()
        // The sockets close before the server stops.
        repeat(20) {
            // Twenty rounds of 100 ms of main-looper time plus 50 ms of real sleep, about one
            // second of wall time in all.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        server.stop()
        // Ends the app's process after the server, so the next test starts from a fresh app.
        com.teldelor.demo.AppHost.endProcess()
    }

    /** Anna logs in to event 101 through the app's API and becomes the app's user with the event synchronised, which starts her socket. */
    private fun signInAnna() = runBlocking {
        // The device is online.
        val manager = EPApplication.epApp.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network an internet capability on the shadowed ConnectivityManager.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Throws if the events list is null or holds no event with id 101.
        val event = api.getEventsList(app.commonSettings.appId).exhibitions!!.first { it.id == EVENT }
        // Anna's login result becomes a User for the same event, sharing the app's cryptAEAD.
        val user = User(api.login("anna.berg@example.org", "anna-2030", EVENT, "en"), app.cryptAEAD, EVENT)
        app.setNewEvent(event, user)
        Synchronization(EPApplication.epApp, app.dbRoom, app.commonSettings.apiUrl, null).startFirstSynchro()
        app.updateUserAccount()
    }

    /** Ben on his own socket of the app's chat service, with his own database. */
    private fun benSocket(): Pair<WSSocketApiService, AppDatabase> {
        // Ben logs in to the same event with the same cryptAEAD as Anna.
        val user = runBlocking { User(api.login("ben.osei@example.org", "ben-2030", EVENT, "en"), app.cryptAEAD, EVENT) }
        // Ben's cards and messages go here, apart from Anna's app database, so each side's copy
        // can be checked on its own.
        val db = Room.inMemoryDatabaseBuilder(EPApplication.epApp, AppDatabase::class.java).build()
        // Same app id and API URI as Anna, but the device id "ben-device"; the analytic callback
        // ignores the service it is handed.
        val service = WSSocketApiService(EPApplication.epApp, db, app.commonSettings.appId, "ben-device", app.commonSettings.apiUri,
            EVENT, user, "test", "").start(object : AnalyticSocketResponseInterface {
            override fun setSocketService(service: AnalyticSocketSendInterface?) {}
        })
        // Kept so stop can close it.
        ben = service
        return service to db
    }

    /**
     * Polls up to 100 times, about 10 seconds of real sleep plus 10 seconds of looper time, and
     * returns the first non-null value; otherwise it fails with the name given. Boolean waits pass
     * true.takeIf, which is null while the condition is false.
     */
    private fun <T> until(what: String, value: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("no $what")
    }

    private fun send(activity: Activity, text: String) {
        AppHost.act(activity, "type message_text_edit=$text")
        // Calls the send action on the field itself instead of tapping a button.
        activity.findViewById<EditText>(R.id.message_text_edit)!!.onEditorAction(EditorInfo.IME_ACTION_SEND)
    }

    /**
     * first() takes the flow's current list once, not later updates.
     */
    private fun cardsOfAnna() = runBlocking(Dispatchers.IO) { app.dbRepository!!.allChatCards().first() }

    @Test
    fun annaReadsBensMessageAndAnswersAnEmptyMessageIsNotSent() {
        signInAnna()
        val (ben, benDb) = benSocket()
        // The sockets connect while the app is in the foreground: a screen is open before the chat's.
        Robolectric.buildActivity(Activity::class.java).setup()
        // Both sockets must be connected before Ben sends, or his message could go out before Anna
        // is listening.
        until("sockets open") { true.takeIf { app.socketService!!.onSocketChangeConnectState.value && ben.onSocketChangeConnectState.value } }

        // Ben writes first: the chat reaches Anna as an unread card.
        ben.sendMessage(UserChatCardEntity(id = ANNA.toString(), isCreated = true), UserChatMessageEntity(
            uuid = UUID.randomUUID().toString(), message = "Hello Anna", chatId = ANNA.toString(), direction = ChatMessageDirection.Out,
            createdAt = ZonedDateTime.now(), senderID = BEN, isLocal = true))
        // Matching on an unread count of 1 also checks that the incoming message counted as
        // unread.
        val card = until("Ben's chat at Anna's") { cardsOfAnna().firstOrNull { it.chat.id == BEN.toString() && it.unreadMessagesCount == 1 } }

        // Anna opens it: the message shows and is read, and stays read once the server confirms it.
        val intent = Intent(EPApplication.epApp, MessagesListActivity::class.java).applyChatCard(card)
        // setup takes the screen through create, start and resume before settle lets pending work
        // finish.
        val activity = AppHost.settle(Robolectric.buildActivity(MessagesListActivity::class.java, intent).setup().get())
        assertTrue(AppHost.screen(activity), AppHost.screen(activity).contains("Hello Anna"))
        // isRead is Anna's side; isAck stays false until the server confirms, so the wait covers
        // the full round trip. single() fails if the chat holds more than one message.
        until("read receipt confirmed") {
            val message = runBlocking(Dispatchers.IO) { app.dbRepository!!.messagesForChat(BEN.toString()).first() }.single().message
            message.takeIf { it.isRead && it.isAck }
        }
        // Lets the card's unread count update before it is checked.
        AppHost.settle(activity)
        assertEquals(0, cardsOfAnna().first { it.chat.id == BEN.toString() }.unreadMessagesCount)

        // An empty message is refused on the screen and never sent.
        send(activity, "")
        AppHost.settle(activity)
        // The only sign of refusal checked is the warning text shown on the screen.
        assertTrue(AppHost.screen(activity).contains(activity.getString(R.string.message_cant_be_empty)))

        // Anna answers: Ben receives it as incoming.
        send(activity, "Hi Ben")
        val benMessages = DbRepositoryRoom(benDb)
        // Two messages at Ben's means his own "Hello Anna" plus Anna's answer.
        val received = until("Anna's answer at Ben's") {
            runBlocking(Dispatchers.IO) { benMessages.messagesForChat(ANNA.toString()).first() }.takeIf { it.size == 2 }
        }
        // sortedBy puts false first, so "Hello Anna" comes first whatever order the rows arrive
        // in.
        assertEquals(listOf("Hello Anna", "Hi Ben"), received.map { it.message.message }.sortedBy { it != "Hello Anna" })
        // Sent as Out by Anna, the answer must be stored at Ben's as In.
        assertEquals(ChatMessageDirection.In, received.first { it.message.message == "Hi Ben" }.message.direction)
        assertTrue(AppHost.screen(AppHost.settle(activity)).contains("Hi Ben"))
    }

    @Test
    fun annaCreatesAGroupChatWithBen() {
        signInAnna()
        val (ben, benDb) = benSocket()
        Robolectric.buildActivity(Activity::class.java).setup()
        until("sockets open") { true.takeIf { app.socketService!!.onSocketChangeConnectState.value && ben.onSocketChangeConnectState.value } }

        // Ben as the event's participant list gave him to Anna's app.
        val benAccount = runBlocking(Dispatchers.IO) { app.dbRepository!!.account(BEN) }!!
        println("[ben] ${benAccount.id} ${benAccount.accountId} ${benAccount.account.id}")
        // Stays null until createGroupChat calls back, so the later check also shows that the
        // callback ran.
        var sent: Boolean? = null
        app.socketService!!.createGroupChat("Stand crew", listOf(benAccount.account)) { sent = it }

        // The group reaches Ben with its name, and Anna holds it too.
        val benCards = DbRepositoryRoom(benDb)
        // Both waits pass only once a card marked isGroup exists on that side.
        val atBen = until("the group at Ben's") { runBlocking(Dispatchers.IO) { benCards.allChatCards().first() }.firstOrNull { it.chat.isGroup } }
        val atAnna = until("the group at Anna's") { cardsOfAnna().firstOrNull { it.chat.isGroup } }
        assertEquals(true, sent)
        assertEquals("Stand crew", atBen.chat.name)
        // Both sides hold the same group id.
        assertEquals(atAnna.chat.id, atBen.chat.id)
    }

    @Test
    fun aChatsMessagesGoOnFromTheNewestMessageHeld() {
        signInAnna()
        Robolectric.buildActivity(Activity::class.java).setup()
        // Anna's chat with Carla, which the event data starts with one message.
        val chat = "1003"
        // Reads the message DAO directly so rows can be looked up by uuid.
        val messages = app.dbRoom.userChatDAO()
        fun held() = runBlocking(Dispatchers.IO) { messages.forChat(chat).first() }
        // Waits until the chat's first message has synchronised.
        until("Carla's chat at Anna's") { held().takeIf { it.isNotEmpty() } }

        // Anna writes twice; each message is the server's once it comes back with its key.
        for ((minutes, text) in listOf(1L to "See you there", 2L to "Running late")) {
            // The one- and two-minute offsets give the two messages distinct, increasing times
            // after now.
            val message = UserChatMessageEntity(uuid = UUID.randomUUID().toString(), message = text, chatId = chat,
                direction = ChatMessageDirection.Out, createdAt = ZonedDateTime.now().plusMinutes(minutes), senderID = ANNA, isLocal = true)
            app.socketService!!.sendMessage(UserChatCardEntity(id = chat), message)
            // correspondent is null until the server answers, so it is what until waits on.
            until("\"$text\" on the server") { runBlocking(Dispatchers.IO) { messages.byUuid(message.uuid) }?.correspondent }
        }

        // The device holds the middle message only; with no offset the chat goes on from it, so only the last comes back.
        val all = held()
        runBlocking(Dispatchers.IO) {
            // Removing the first and last of the three leaves only "See you there" on the device.
            for (gone in listOf(all.first(), all.last())) app.socketService!!.dbChatRepository.removeMessageByCorrespondent(gone.correspondent!!)
        }
        // false marks a one-to-one chat, and null gives no offset.
        runBlocking { app.socketService!!.requestChatMessages(chat, false, null) }
        // More than one row means at least one message came back beside the one left.
        until("the last message again") { held().takeIf { it.size > 1 } }
        // Expecting exactly these two also shows the removed first message was not fetched again.
        assertEquals(listOf("See you there", "Running late"), held().map { it.message })
    }

    @Test
    fun anUnsentGroupMessageIsResentToItsGroupByName() {
        // A message to the group "Stand crew" was written while offline; the socket then syncs all chats.
        val db = Room.inMemoryDatabaseBuilder(EPApplication.epApp, AppDatabase::class.java).allowMainThreadQueries().build()
        // The card carries the name the resend must use; the message is local and outgoing.
        db.userChatCardDAO().insert(UserChatCardEntity(id = "g1", name = "Stand crew", isGroup = true))
        db.userChatDAO().insert(UserChatMessageEntity(uuid = "m1", message = "Hi all", chatId = "g1", direction = ChatMessageDirection.Out, isLocal = true))
        val sent = mutableListOf<Triple<String, Boolean, String?>>()
        val done = CountDownLatch(1)
        // CoroutineScope is delegated to an IO scope; every callback but two does nothing, so only
        // the resend and the chats-list request leave a trace.
        val parent = object : WSEventManager.WsChatParentScope, CoroutineScope by CoroutineScope(Dispatchers.IO) {
            override val dbChatRepository = ChatDbRepositoryRoom(db)
            override fun handleAnalyticResult(response: WsResponse.WsResponseShort) {}
            // Opening the latch marks that the chats list was requested; the check below expects
            // the resend to be recorded by then.
            override suspend fun sendChatsListRequest() = done.countDown()
            override suspend fun checkMessageToNotification(message: UserChatMessageEntity) {}
            override suspend fun requestChatMessages(correspondent: String, isGroup: Boolean, offset: String?) {}
            override suspend fun setReadRequest(message: UserChatMessageEntity) {}
            override suspend fun sendMessageRequest(message: UserChatMessageEntity, isGroup: Boolean, chatName: String?) {
                sent += Triple(message.uuid, isGroup, chatName)
            }
            override suspend fun deleteChatRequest(account: String, isGroup: Boolean) {}
        }
        WSEventManager(parent).updateAllChats()
        // await returns false after 10 seconds without the chats-list request, which fails the
        // test.
        assertTrue(done.await(10, TimeUnit.SECONDS))
        // Exactly one resend, with the message's uuid, the group flag and the card's name.
        assertEquals(listOf(Triple("m1", true, "Stand crew")), sent)
        db.close()
    }
}
