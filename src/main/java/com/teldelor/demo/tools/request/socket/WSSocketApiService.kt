/*
 * Keeps one chat WebSocket per event and user, built with Scarlet over OkHttp, and links it to the
 * local chat database and to analytics. The constructor builds the connection URL and Gson,
 * creates the Scarlet service, and starts collecting its connection events and incoming messages.
 * No connection is made until start() posts Started to the lifecycle registry while the app is in
 * the foreground. Connection events update isConnectionOpened, the onSocketChangeConnectState flow
 * and a five-minute ping ticker, and a failure cycles the registry Stopped then Started to
 * reconnect. Chat actions launch in the service's own scope and send SendMessageRequest payloads,
 * and stop() sets isStopped, which nothing here resets.
 */
package com.teldelor.demo.tools.request.socket

import android.app.Application
import android.net.Uri

import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.models.User
import com.teldelor.demo.tools.analytics.socket.AnalyticSocketMessage
import com.teldelor.demo.tools.analytics.socket.AnalyticSocketResponseInterface
import com.teldelor.demo.tools.analytics.socket.AnalyticSocketSendInterface
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.db.repository.ChatDbRepository
import com.teldelor.demo.tools.db.repository.ChatDbRepositoryRoom
import com.teldelor.demo.tools.json.serializer.ZoneIdSerializer
import com.teldelor.demo.tools.json.serializer.ZoneOffsetSerializer
import com.teldelor.demo.tools.json.serializer.ZonedDateTimeSerializer
import com.teldelor.demo.tools.request.socket.model.GroupChatUser
import com.teldelor.demo.tools.request.socket.model.SendMessageRequest
import com.teldelor.demo.tools.request.socket.model.WsResponse
import com.teldelor.demo.tools.request.socket.model.WsResponseDeserializer
import com.teldelor.libraries.utils.json.BooleanSerializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import com.tinder.scarlet.lifecycle.android.AndroidLifecycle
import com.tinder.scarlet.messageadapter.gson.GsonMessageAdapter
import com.tinder.scarlet.retry.ExponentialBackoffStrategy
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory

import okhttp3.OkHttpClient
import org.reactivestreams.Subscriber

import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.TickerMode
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The service is its own coroutine scope. SupervisorJob keeps one failed child from cancelling the
 * others, work runs on Main by default, and the default exceptionHandler ignores every uncaught
 * exception. As a Scarlet Lifecycle it forwards to lifecycleRegistry, which start() and stop()
 * drive.
 */
class WSSocketApiService(
    application: Application,
    dbRoom: AppDatabase,
    appId: Int,
    deviceUUID: String,
    apiUri: Uri,
    private val eventId: Long,
    user: User?,
    userAgent: String,
    country: String,
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(),
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> },
) : CoroutineScope by CoroutineScope(
    SupervisorJob() + Dispatchers.Main + exceptionHandler
), Lifecycle,
    WSEventManager.WsChatParentScope, AnalyticSocketSendInterface {
    companion object {
        internal val TAG = WSSocketApiService::class.java.simpleName
        private const val WsPath = "prod"
        private const val WsScheme = "wss"
        private const val WsAuthority = "ws-gateway.example"
        private const val WsPConstParameterName = "p"
        private const val WsHostParameterName = "h"
        private const val WsAppParameterName = "app"
        private const val WsEventParameterName = "e"
        private const val WsUserParameterName = "id"
        private const val WsTokenParameterName = "t"
        private const val WsDeviceIdentifier = "did"
        private const val WsCountryParameterName = "c"
        private const val WsFingerprintParameterName = "f"
        private const val WsUserTypeParameterName = "type"
        /**
         * Sent as the app query parameter to identify the Android client.
         */
        private const val AndroidAppId = "2"
        /**
         * The gateway is the fixed host above unless the app's settings name another (wsUrl).
         */
        private val WsGateway get() = Uri.parse(EPApplication.epApp.getProperty("wsUrl") ?: "$WsScheme://$WsAuthority/$WsPath")
        private const val messagesLimit = 100
        private const val messagesLimitMax = 100000
        /**
         * Both timeouts are in seconds, so connect, read and write each fail after one second.
         */
        private const val timeoutConnection = 1L
        private const val timeoutSocket = 1L
        /**
         * Five minutes gives 300000 ms. This is both the delay before the first ping and the delay
         * between pings.
         */
        private val tickerTime = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES)

        /**
         * Redirects are not followed, so a redirecting gateway response is never followed to
         * another host.
         */
        private fun createSocketHttpClient(): OkHttpClient {
            return OkHttpClient.Builder()
                .connectTimeout(timeoutConnection, TimeUnit.SECONDS)
                .readTimeout(timeoutSocket, TimeUnit.SECONDS)
                .writeTimeout(timeoutSocket, TimeUnit.SECONDS)
                .followRedirects(false)
                .build()
        }

        private fun provideScarlet(
            app: Application,
            lifecycle: Lifecycle,
            httpClient: OkHttpClient,
            gson: Gson,
            baseUrl: String,
            userAgent: String,
        ): Scarlet {
            val requestFactory = ScarletRequestFactory(userAgent, baseUrl)
            // Reconnect attempts back off from 750 ms up to a 10000 ms cap. combineWith joins the
            // app-foreground lifecycle with the given one, so the socket is wanted only while the
            // app is in the foreground and the registry is Started.
            return Scarlet.Builder()
                .backoffStrategy(ExponentialBackoffStrategy(750, 10000))
                .lifecycle(
                    AndroidLifecycle.ofApplicationForeground(app)
                        .combineWith(lifecycle)
                )
                .webSocketFactory(httpClient.newWebSocketFactory(requestFactory))
                .addStreamAdapterFactory(FlowStreamAdapter.Factory)
                .addMessageAdapterFactory(GsonMessageAdapter.Factory(gson))
                .build()
        }
    }

    // Gates sendAnalyticInfo. It becomes true on each open and false on each close while the
    // service is not stopped.
    private var isConnectionOpened = false
    // Once true, open events are ignored and close events clear observers instead of publishing
    // state.
    private var isStopped = false

    // Null for an anonymous user. The URL then carries an empty id and token, and opening a
    // connection does not refresh chats.
    val userId: Long? = user?.accountId
    val userToken: String? = user?.token

    // clearObservers resets this to false whenever the service stops.
    private val _messagesLiveDataReady = MutableStateFlow(false)
    val messagesLiveDataDataReady: StateFlow<Boolean> = _messagesLiveDataReady.asStateFlow()
    override val dbChatRepository: ChatDbRepository = ChatDbRepositoryRoom(dbRoom)
    // Emits true on every open and false on every close, except after stop().
    private val _onSocketChangeState = MutableStateFlow(false)
    override val onSocketChangeConnectState: StateFlow<Boolean> = _onSocketChangeState.asStateFlow()

    // Holds the uuid of the last analytic message the server confirmed. Like any StateFlow, it
    // does not re-emit when the same uuid arrives twice in a row.
    private val _onAnalyticInfoSuccess = MutableStateFlow<String?>(null)
    override val onAnalyticInfoSuccess: StateFlow<String?> = _onAnalyticInfoSuccess.asStateFlow()

    internal val socketService: WsService
    internal val eventManager: WSEventManager
    var analyticManager: AnalyticSocketResponseInterface? = null

    // The ticker and the job collecting it are always cancelled together, and startTickerPing
    // replaces both.
    private var tickerChannel: ReceiveChannel<Unit>? = null
    private var tickerJob: Job? = null

    var disableMessageNotification: Boolean = false

    init {
        // The getter is read once so that scheme, authority and path all come from the same parse.
        val gateway = WsGateway
        // Without a user, the id and t parameters become empty strings. The device UUID is sent
        // both as did and as f, and h carries only the host of apiUri, not its path.
        val connectUrl = Uri.Builder()
            .scheme(gateway.scheme)
            .encodedAuthority(gateway.encodedAuthority)
            .path(gateway.path)
            .appendQueryParameter(WsPConstParameterName, "Lw==")
            .appendQueryParameter(WsHostParameterName, apiUri.host)
            .appendQueryParameter(WsAppParameterName, AndroidAppId)
            .appendQueryParameter(WsDeviceIdentifier, deviceUUID)
            .appendQueryParameter(WsEventParameterName, eventId.toString())
            .appendQueryParameter(WsUserParameterName, (userId?.toString() ?: ""))
            .appendQueryParameter(WsTokenParameterName, (userToken ?: ""))
            .appendQueryParameter(WsCountryParameterName, country)
            .appendQueryParameter(WsUserTypeParameterName, userType(user))
            .appendQueryParameter(WsFingerprintParameterName, deviceUUID)
            .build()
        // The same lenient Gson encodes every object sent and decodes every incoming frame, so
        // WsResponse parsing goes through WsResponseDeserializer.
        val gson = GsonBuilder().setLenient()
            .registerTypeAdapter(Boolean::class.javaPrimitiveType!!, BooleanSerializer())
            .registerTypeAdapter(ZoneOffset::class.java, ZoneOffsetSerializer())
            .registerTypeAdapter(ZoneId::class.java, ZoneIdSerializer())
            .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeSerializer())
            .registerTypeAdapter(WsResponse::class.java, WsResponseDeserializer())
            .create()
        val httpClient = createSocketHttpClient()
        // Passing this as the lifecycle lets Scarlet observe lifecycleRegistry through combineWith
        // and subscribe.
        socketService =
            provideScarlet(application, this, httpClient, gson, connectUrl.toString(), userAgent).create(WsService::class.java)
        eventManager = WSEventManager(this)

        // Both collectors start only after socketService and eventManager are assigned, because
        // the event handlers use both.
        observeEvents()

        observeMessage()
    }

    // The checks run in order and the first match wins. A buyer who is also a speaker reports
    // "buyer", and an exhibitor owner who is also a moderator reports "speaker". Any non-null role
    // other than Owner gives "teammember", and a null account gives an empty string.
    private fun userType(user: User?): String {
        val account = user?.account?.account
        return if (account == null) {
            ""
        } else if (account.isBuyer) {
            "buyer"
        } else if (account.isSpeaker || account.isModerator) {
            "speaker"
        } else if (account.exhibitorRole == ExhibitorRole.Owner) {
            "exhibitor"
        } else if (account.exhibitorRole != null && account.exhibitorRole != ExhibitorRole.Owner) {
            "teammember"
        } else {
            "visitor"
        }
    }

    // Cancels the event manager and marks messages as not ready. It runs from stop() and from
    // close events that arrive after stop().
    private fun clearObservers() {
        eventManager.cancel()
        _messagesLiveDataReady.value = false
    }

    // Once stopped, a close event only tears down the observers and publishes no state. Otherwise
    // the socket is marked closed so analytics sends are dropped until it reopens.
    private fun handleOnCloseConnection() {
        if (isStopped) {
            clearObservers()
        } else {
            isConnectionOpened = false
            _onSocketChangeState.value = false
        }
    }

    // Starting the ping before refreshing the chats means each open gets a fresh ticker, even on
    // reconnect.
    private fun handleOnOpenConnection() {
        if (isStopped) return
        isConnectionOpened = true
        startTickerPing()
        if (userId != null) {
            eventManager.updateAllChats()
        }
        _onSocketChangeState.value = true
    }

    // Receives every Scarlet connection event from observeEvents and turns it into the service's
    // own state changes.
    internal fun handleWebSocketEvent(event: WebSocket.Event) {
        when (event) {
            is WebSocket.Event.OnConnectionOpened<*> -> {
                handleOnOpenConnection()
            }

            is WebSocket.Event.OnConnectionClosed -> {
                handleOnCloseConnection()
            }

            is WebSocket.Event.OnConnectionClosing -> {
                // Closing only stops the ping. The state flag changes when OnConnectionClosed
                // arrives.
                tickerJob?.cancel()
                tickerChannel?.cancel()
            }

            is WebSocket.Event.OnConnectionFailed -> {
                // Pinging stops and the connection is reported closed; the next open restarts both.
                tickerJob?.cancel()
                tickerChannel?.cancel()
                // Marking the socket closed before cycling the lifecycle keeps the state flow at
                // false during the retry. After stop(), this clears observers instead.
                handleOnCloseConnection()
                // restart the lifecycle to reconnect
                lifecycleRegistry.onNext(Lifecycle.State.Stopped.WithReason())
                lifecycleRegistry.onNext(Lifecycle.State.Started)
            }

            is WebSocket.Event.OnMessageReceived -> {
                // incoming messages are handled in observeMessage()
            }
        }
    }

    // The flow is collected in a child of a coroutine on Dispatchers.IO, so handleWebSocketEvent
    // and the state updates it makes run on IO threads rather than Main. Cancelling the service
    // scope ends the collection.
    private fun observeEvents() {
        launch(Dispatchers.IO) {
            socketService.observeEvents()
                .onEach {
                    handleWebSocketEvent(it)
                }
                .launchIn(this)
        }
    }

    // Every decoded incoming message goes to handleObservedMessage. This collection also runs on
    // Dispatchers.IO and lives as long as the scope.
    private fun observeMessage() {
        launch(Dispatchers.IO) {
            socketService.observeMessage()
                .onEach {
                    handleObservedMessage(it)
                }
                .launchIn(this)
        }
    }

    // Only unread messages are used. For example, five messages with two unread give one database
    // update for two uuids, then two separate read requests. The database is updated before any
    // request is sent, and an empty list sends no requests.
    internal suspend fun setMessageReadStatus(list: List<UserChatMessageEntity>) {
        val listToChatReadMessage = list.filter { !it.isRead }
        withContext(Dispatchers.IO) {
            dbChatRepository.updateChatMessage(listToChatReadMessage.map { it.uuid }, true, true)
        }
        for (model in listToChatReadMessage) {
            setReadRequest(model)
        }
    }

    // Runs on Main. Cancelling the old pair first ensures repeated opens never leave two tickers
    // pinging.
    private fun startTickerPing() {
        launch {
            tickerJob?.cancel()
            tickerChannel?.cancel()

            // With FIXED_DELAY, each delay starts after the previous tickerPingTask returns, so
            // slow pings push later ones back instead of piling up.
            tickerChannel = ticker(tickerTime, tickerTime, context = coroutineContext, mode = TickerMode.FIXED_DELAY)
            tickerJob = tickerChannel?.receiveAsFlow()?.onEach {
                tickerPingTask()
            }?.launchIn(this)
        }
    }

    // Builds one GroupChatUser per account, keeping the list order, and sends them all in a single
    // request. An empty list still sends a request.
    fun addChatUsers(chat: String, users: List<AccountEntity>) {
        launch(Dispatchers.IO) {
            val chatUsers = mutableListOf<GroupChatUser>()
            for (account in users) {
                chatUsers += GroupChatUser(account)
            }
            socketService.send(SendMessageRequest.addChatUsers(chat, chatUsers))
        }
    }

    // True only if event id, account id and token all match. A service created without a user
    // matches a null user, because both sides compare null with null.
    fun check(event: Long, user: User?) =
        this.eventId == event && userId == user?.accountId && userToken == user?.token

    override suspend fun checkMessageToNotification(message: UserChatMessageEntity) {
        withContext(Dispatchers.IO) {
            checkNotificationMessage(message)
        }
    }

    // Lets Scarlet merge this service's registry with other lifecycles.
    override fun combineWith(vararg others: Lifecycle): Lifecycle = lifecycleRegistry.combineWith(*others)

    fun createGroupChat(title: String, list: List<AccountEntity>, callback: (Boolean) -> Unit) {
        launch {
            createGroupChatLocally(list, title, callback)
        }
    }

    fun deleteChat(id: String, silentMode: Boolean) {
        launch {
            deleteChatLocally(id, silentMode)
        }
    }

    // Sent on IO from whichever coroutine calls it, so the caller waits until the send is handed
    // to Scarlet.
    override suspend fun deleteChatRequest(account: String, isGroup: Boolean) {
        withContext(Dispatchers.IO) {
            socketService.send(SendMessageRequest.removeChat(account, isGroup))
        }
    }

    fun deleteMessage(messageEntity: UserChatMessageEntity) {
        launch(Dispatchers.IO) {
            socketService.send(SendMessageRequest.deleteMessage(messageEntity.correspondent, messageEntity.chatId))
        }
    }

    // Publishes only successful results that carry a uuid. Failures and uuid-less results are
    // ignored.
    override fun handleAnalyticResult(result: WsResponse.WsResponseShort) {
        if (result.status) {
            result.uuid?.let {
                _onAnalyticInfoSuccess.value = it
            }
        }

    }

    fun leaveChat(id: String) {
        launch(Dispatchers.IO) {
            socketService.send(SendMessageRequest.leaveChat(id))
        }
    }

    // A null offset means "continue from storage": the last message key saved for this
    // correspondent is read on IO and used instead.
    override suspend fun requestChatMessages(correspondent: String, isGroup: Boolean, offset: String?) {
        val lastKey = offset ?: withContext(Dispatchers.IO) {
            dbChatRepository.lastMessageKey(correspondent)
        }
        withContext(Dispatchers.IO) {
            requestChatMessagesSend(correspondent, lastKey, isGroup)
        }
    }

    fun saveChatName(chat: String, chatName: String) {
        launch(Dispatchers.IO) {
            socketService.send(SendMessageRequest.setGroupChatName(chat, chatName))
        }
    }

    // Any object is accepted and encoded by the Gson message adapter.
    fun send(data: Any) {
        launch(Dispatchers.IO) {
            socketService.send(data)
        }
    }

    // The admin, kick, moderator, read-only and user requests differ only in the ChatAccountRole
    // they send for the given chat and account.
    fun sendAdminRequest(chat: String, account: Long) {
        launch(Dispatchers.IO) {
            socketService.send(SendMessageRequest.setGroupChatRole(chat, account, ChatAccountRole.Admin))
        }
    }

    // While no connection is open, the message is dropped rather than queued.
    override suspend fun sendAnalyticInfo(message: AnalyticSocketMessage) {
        if (isConnectionOpened) {
            withContext(Dispatchers.IO) {
                socketService.send(message)
            }
        }
    }

    override suspend fun sendChatsListRequest() {
        withContext(Dispatchers.IO) {
            val req = SendMessageRequest.getChatsList()
            socketService.send(req)
        }
    }

    fun sendKickRequest(chat: String, account: Long) {
        launch(Dispatchers.IO) {
            socketService.send(SendMessageRequest.setGroupChatRole(chat, account, ChatAccountRole.Kick))
        }
    }

    // The local step on IO finishes before the network request is sent, so the message is stored
    // first. The chat card's name goes with the request as the chat name.
    fun sendMessage(chatCard: UserChatCardEntity, message: UserChatMessageEntity, isGroup: Boolean = false) {
        launch {
            withContext(Dispatchers.IO) {
                sendMessageTask(chatCard, message)
            }
            sendMessageRequest(message, isGroup, chatCard.name)
        }
    }

    override suspend fun sendMessageRequest(message: UserChatMessageEntity, isGroup: Boolean, chatName: String?) {
        withContext(Dispatchers.IO) {
            socketService.send(SendMessageRequest.newMessage(message,isGroup, chatName))
        }
    }

    fun sendModeratorRequest(chat: String, account: Long) {
        launch(Dispatchers.IO) {
            socketService.send(SendMessageRequest.setGroupChatRole(chat, account, ChatAccountRole.Moderator))
        }
    }

    fun sendReadonlyRequest(chat: String, account: Long) {
        launch(Dispatchers.IO) {
            socketService.send(SendMessageRequest.setGroupChatRole(chat, account, ChatAccountRole.ReadOnly))
        }
    }

    fun sendUserRequest(chat: String, account: Long) {
        launch(Dispatchers.IO) {
            socketService.send(SendMessageRequest.setGroupChatRole(chat, account, ChatAccountRole.User))
        }
    }

    // Sends the same setGroupChatName request as saveChatName.
    fun setGroupChatName(chat: String, name: String) {
        launch(Dispatchers.IO) {
            socketService.send(SendMessageRequest.setGroupChatName(chat, name))
        }
    }

    override suspend fun setReadRequest(message: UserChatMessageEntity) {
        withContext(Dispatchers.IO) {
            socketService.send(SendMessageRequest.messageSetRead(message))
        }
    }

    // The manager gets this service before Started is posted, so analytics can send as soon as the
    // socket opens. Returns this for chaining.
    fun start(manager: AnalyticSocketResponseInterface): WSSocketApiService {
        manager.setSocketService(this)
        this.analyticManager = manager
        lifecycleRegistry.onNext(Lifecycle.State.Started)
        return this
    }

    // Observers are cleared and analytics detached before the lifecycle stops. isStopped is set
    // before Stopped is posted, so the resulting close event only clears observers again.
    // onComplete ends the registry's stream.
    fun stop() {
        clearObservers()
        analyticManager?.setSocketService(null)
        analyticManager = null
        isStopped = true
        lifecycleRegistry.onNext(Lifecycle.State.Stopped.WithReason())
        lifecycleRegistry.onComplete()
    }

    // Scarlet subscribes here to follow the registry's Started and Stopped states.
    override fun subscribe(subscriber: Subscriber<in Lifecycle.State>) {
        lifecycleRegistry.subscribe(subscriber)
    }

    // Unlike most actions here, this launches on Main, and updateReadStatusLocally decides its own
    // threading.
    fun updateReadStatus(messageId: Long, list: List<UserChatMessageEntity>, isMyCorrespondent: Boolean) {
        launch {
            updateReadStatusLocally(messageId, list, isMyCorrespondent)
        }
    }
}
