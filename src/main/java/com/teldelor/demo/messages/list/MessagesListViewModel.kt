/*
 * Holds the state for one chat screen, built from a chat card passed through the factory's Bundle
 * and exposed to data binding as LiveData, StateFlow and bindable properties. At start the card is
 * loaded, then a database flow of the chat's messages is collected and each emission is passed to
 * updateMessagesAfterAction. updateMessages caches the latest source list and rebuilds the display
 * wrappers off the main thread with the current colors timestamp, while a progress counter drives
 * the busy flag. User actions such as sending, deleting, renaming, leaving and read receipts go to
 * the socket service, and one-shot results come back as SingleEventInfo events.
 */
package com.teldelor.demo.messages.list

import android.os.Bundle
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupCardHelper
import com.teldelor.demo.tools.db.entity.helpers.MessageOwner
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.request.socket.model.ChatMessageDirection
import com.teldelor.libraries.utils.ControlledRunner
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import java.time.ZonedDateTime
import java.util.UUID
import kotlin.math.max

class MessagesListViewModel(
    chatCardSource: ChatGroupCardHelper
) : ObservableViewModel() {

    internal val _chatCard = MutableStateFlow(chatCardSource)
    val chatCard = _chatCard.asStateFlow()
    /**
     * Read once from the initial card, so later values pushed into _chatCard do not change it.
     */
    val isSingleChat = !chatCard.value.chat.isGroup

    /**
     * A null chat name becomes an empty string.
     */
    private var _chatName = chatCardSource.chat.name.orEmpty()

    var chatName: String
        @Bindable
        get() = _chatName
        set(value) {
            _chatName = value
            notifyPropertyChanged(2) // binding id of chatName
        }

    private var _messageTextLiveData: String? = ""

    var messageText : String?
        @Bindable
        get() {
            return _messageTextLiveData
        }
        set(value) {
            _messageTextLiveData = value
            notifyPropertyChanged(8) // binding id of messageText
        }

    internal val _isReadOnly = MutableStateFlow(true)
    val readOnly = _isReadOnly.asLiveData()

    internal val _account = MutableStateFlow<Account?>(null)
    val account = _account.asStateFlow()


    private val _messageSendProgress = MutableStateFlow(false)
    val messageSendProgress = _messageSendProgress.asLiveData()

    private val _messages = MutableLiveData<List<MessageGroupWrapper>>()
    val messages: LiveData<List<MessageGroupWrapper>> = _messages

    private val _errorMessage = MutableLiveData<SingleEventInfo<Int>>()
    val errorMessage: LiveData<SingleEventInfo<Int>> = _errorMessage

    internal val _finishAfterDeleteChat = MutableLiveData<SingleEventInfo<Boolean>>()
    val finishAfterDeleteChat: LiveData<SingleEventInfo<Boolean>> = _finishAfterDeleteChat

    private val _participantsFragmentVisible = MutableStateFlow(false)
    val participantsFragmentVisible = _participantsFragmentVisible.asStateFlow()

    internal val _chatCountParticipants = MutableStateFlow(0)
    val chatCountParticipants = _chatCountParticipants.asLiveData()

    private val inProgressData = MutableStateFlow(false)
    val inProgress = inProgressData.asStateFlow()
    private var messagesJob: Job? = null

    private val controlledRunner = ControlledRunner<List<MessageGroupWrapper>>()
    private var lastMessageUUID: String? = null
    private var colorsTime: Long = System.currentTimeMillis()
    private var newMessageUuid: String? = null

    var userChatRole: ChatAccountRole = ChatAccountRole.User
        internal set
    var indexToLastScroll: SingleEventInfo<Int>? = null
        private set

    private var messagesSource: List<MessageOwner>? = null

    // progress handling necessary for UI
    internal var progress: Int = 0
        set(value) {
            // Clamped so extra decrements or a reset cannot push the counter below zero; busy
            // stays true while any overlapping update is still running.
            field = max(0, value)
            "progress: $field"
            inProgressData.value = field > 0
        }
    internal var messageOnAction: UserChatMessageEntity? = null

    private val _isEditChatTitle = MutableStateFlow(false)
    val isEditChatTitle = _isEditChatTitle.asStateFlow()

    internal val _hideMessagePopupMenu = MutableLiveData<SingleEventInfo<Boolean>>()
    val hideMessagePopupMenu: LiveData<SingleEventInfo<Boolean>> = _hideMessagePopupMenu

    companion object {
        private val TAG: String = MessagesListViewModel::class.java.simpleName
    }

    /**
     * When invoked, it zeroes the progress counter, so the busy flag clears.
     */
    internal val errorHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
        progress = 0
    }
    private val contextIO = Dispatchers.IO + errorHandler
    internal val contextDefault = Dispatchers.Default + errorHandler

    internal val repository get() = AppDelegate.instance.dbRepository

    init {
        // The order matters: the card is loaded before messages are observed, and the countdown
        // step runs last.
        viewModelScope.launch {
            loadChatCard(this@MessagesListViewModel, chatCardSource)
            obtainMessages(chatCardSource)
            updateCountdownTimer()
        }
    }


    fun onEditTitle(isEdit: Boolean) {
        viewModelScope.launch {
            _isEditChatTitle.value = isEdit
        }
    }


    // handling actions buttons
    fun onMessageDelete(message: UserChatMessageEntity){
        "onMessageDelete# ${message.correspondent} ${message.chatId}"
        // Goes to the socket service only; this method does not change the local list.
        AppDelegate.instance.socketService?.deleteMessage(message)
    }


    // chat info
    fun participantsFragmentVisibility(isFragmentVisible: Boolean) {
        viewModelScope.launch {
            _participantsFragmentVisible.value = isFragmentVisible
        }
    }

    fun saveChatName() {
        viewModelScope.launch {
            _isEditChatTitle.value = false
            // The edit mode is closed first, then the current bound chatName is sent for the
            // card's chat id.
            AppDelegate.instance.socketService?.saveChatName(chatCard.value.chat.id, chatName)
        }
    }

    fun requestDeleteChat() {
        viewModelScope.launch {
            AppDelegate.instance.socketService?.deleteChat(chatCard.value.chat.id, chatCard.value.chat.isGroup)
            // The finish event is posted even when no socket service is available, because the ?.
            // call is just skipped.
            _finishAfterDeleteChat.value = SingleEventInfo(true)
        }
    }

    fun leaveChat() {
        viewModelScope.launch {
            AppDelegate.instance.socketService?.leaveChat(chatCard.value.chat.id)
            _finishAfterDeleteChat.value = SingleEventInfo(true)
        }
    }

    // routine to track read messages status
    fun updateReadMessageStatus(firstVisiblePosition: Int, lastVisiblePosition: Int) {
        "updateReadMessageStatus(first: $firstVisiblePosition, last: $lastVisiblePosition)"
        val items = _messages.value ?: return
        val scope = MainScope()

        scope.launch {
            // Visible positions are clamped to the list; for example first -1 and last 10 with 5
            // items give the range 0..4, and an empty list gives from 0 and to -1, which returns
            // early.
            val from = firstVisiblePosition.coerceAtLeast(0)
            val to = minOf(lastVisiblePosition, items.lastIndex)
            if (from > to) return@launch
            // Read receipts go for the received messages in view.
            val received = items.subList(from, to + 1).map { it.item.message }.filter { it.direction == ChatMessageDirection.In }
            AppDelegate.instance.socketService?.updateReadStatus(AppDelegate.instance.userId, received, chatCard.value.chat.isGroup)
        }
    }

    // obtain messages data tracking db updates
    internal fun obtainMessages(chat: ChatGroupCardHelper) {
        viewModelScope.launch {
            // Only one collection of the message flow runs at a time; the previous one is stopped
            // before the new one starts.
            messagesJob?.cancel()
            // launchIn ties the collection to this coroutine inside viewModelScope, so it ends
            // when the ViewModel is cleared. If the repository is null, messagesJob becomes null.
            messagesJob = repository
                ?.messagesForChat(chat.chat.id)
                ?.flowOn(Dispatchers.IO)
                ?.map{ updateMessagesAfterAction(it) }
                ?.launchIn(this@launch)
        }
    }

    private suspend fun prepareMessages(src: List<MessageOwner>): List<MessageGroupWrapper> = withContext(contextDefault) {
        // Every wrapper is built with the same colorsTime, so a newer timestamp requires
        // rebuilding the whole list.
        return@withContext  src.map { MessageGroupWrapper(it, colorsTime) }
    }

    // refreshes messages when a newer colors timestamp arrives
    internal fun updateColors(now: Long) {
        // Only a strictly newer timestamp is accepted; with colorsTime 1000, now 900 or 1000 is
        // ignored and now 1500 rebuilds.
        if (colorsTime >= now) return

        this.colorsTime = now
        // Passing null reuses the cached messagesSource instead of a new database list.
        updateMessages(null)
    }

    private fun updateCountdownTimer() {
        viewModelScope.launch {
        }
    }

    // updating message on action
    fun updateMessageOnAction(message: UserChatMessageEntity? = null) {
        viewModelScope.launch {
            messageOnAction = message
        }
    }

    // updating messages from db
    internal fun updateMessages(src: List<MessageOwner>? = null) {
        viewModelScope.launch {
            // A non-null list replaces the cache; null means rebuild from the cache, and nothing
            // happens if no list has arrived yet.
            src?.let { messagesSource = it }
            val source = messagesSource ?: return@launch
            progress += 1
            // The list scrolls to the message just sent, else to the newest (-1), and reports what is read.
            indexToLastScroll = SingleEventInfo(source.indexOfFirst { it.message.uuid == newMessageUuid })
            try {
                // The wrapper list is built through the shared runner on the Default dispatcher,
                // and the result is assigned on the main thread.
                _messages.value = controlledRunner.cancelPreviousThenRun { prepareMessages(source) }
            } finally {
                // Runs even if the build is cancelled or throws, so each increment is matched.
                progress -= 1
            }
        }
    }

    fun sendMessage() {
        viewModelScope.launch {
            // This flag is set for the length of the coroutine, so the UI can show progress while
            // a send is in flight.
            _messageSendProgress.value = true

            val text = messageText

            // Both null and empty text lead to the empty-message error event instead of a send.
            if (!text.isNullOrEmpty()) {
                // The message is created locally as outgoing and marked local, with a fresh random
                // uuid.
                val message = UserChatMessageEntity(
                    message = text,
                    uuid = UUID.randomUUID().toString(),
                    chatId = chatCard.value.chat.id,
                    direction = ChatMessageDirection.Out,
                    isIncoming = false,
                    createdAt = ZonedDateTime.now(),
                    senderMD5 = AppDelegate.instance.userId.toString(),
                    senderID = AppDelegate.instance.userId,
                    isLocal = true,
                )

                // Remembered so the next list rebuild scrolls to this message once it appears.
                newMessageUuid = message.uuid
                AppDelegate.instance.socketService?.sendMessage(chatCard.value.chat, message, chatCard.value.chat.isGroup)
                // Clearing through the setter notifies the binding, so the input field empties.
                messageText = null
            } else {
                _errorMessage.value = SingleEventInfo(R.string.message_cant_be_empty)
            }

            _messageSendProgress.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    class ViewModelFactory(private val extras: Bundle?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // passing arguments from started intent
            extras?.run {
                // A missing key gives the default 0, and only a positive id marks the notification
                // as read.
                getInt(MessagesListActivity.ARG_NOTIFICATION_ID, 0)
                    .takeIf { it > 0 }?.let {
                        AppDelegate.instance.markNotificationRead(it, null)
                    }
            }
            // A null Bundle or a missing card both end in IllegalStateException before any
            // ViewModel is made.
            val chatCard = extras?.getParcelable<ChatGroupCardHelper>(MessagesListActivity.ARG_CHAT_CARD)
                ?: throw IllegalStateException("missed chat card info")

            val viewModel = MessagesListViewModel(chatCard)
            // Only MessagesListViewModel or one of its supertypes is accepted; any other class
            // throws.
            if (modelClass.isAssignableFrom(MessagesListViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
