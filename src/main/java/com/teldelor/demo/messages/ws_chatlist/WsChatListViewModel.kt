/*
 * View model for a chat list screen: it collects chat cards from the repository, sorts them and
 * publishes them as display containers through LiveData. Each emission from allChatCards replaces
 * items, may emit a hide-popup event, and then calls updateChats, which maps items with the
 * current colorTime into ChatCardContainer objects. A newer colorTimeSignature value also triggers
 * that mapping again. While the view model lives, socket message notifications are disabled. The
 * delete and leave actions act on the card set earlier by updateCardForAction.
 */
package com.teldelor.demo.messages.ws_chatlist

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.ChatCardContainer
import com.teldelor.demo.tools.db.entity.helpers.ChatCardHelper
import com.teldelor.libraries.utils.ControlledRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WsChatListViewModel: ViewModel() {

    companion object {
        internal val TAG = WsChatListViewModel::class.java.simpleName

        /**
         * Unread cards come first, then newer chat dateTime, then ascending account title. A null
         * title sorts before any non-null title when the first two keys tie.
         */
        internal val comparator = compareByDescending<ChatCardHelper> {
            it.hasUnreadMessages
        }.thenByDescending {
            it.chat.dateTime
        }.thenBy {
            it.account?.title
        }

        /**
         * Formats the time relative to now with minute granularity, so a timestamp two minutes old
         * gives a "minutes ago" style phrase.
         */
        fun convertMessageDateToText(timestamp: Long): CharSequence {
            return DateUtils.getRelativeTimeSpanString(
                timestamp,
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS)
        }
    }






    /**
     * Read on each access and may be null, in which case init starts no collection.
     */
    private val repository get() = AppDelegate.instance.dbRepository


    private var cardForAction: ChatCardHelper? = null
    internal var cardForCheckMenuAction: ChatCardHelper? = null
    internal var items = emptyList<ChatCardHelper>()

    private val _wsChats = MutableLiveData<List<ChatCardContainer>>()
    val wsChats: LiveData<List<ChatCardContainer>> = _wsChats

    internal val inProgressData = MutableStateFlow(false)
    val inProgress: StateFlow<Boolean> = inProgressData.asStateFlow()

    fun updateCardForAction(cardForAction: ChatCardHelper? = null) {
        this.cardForAction = cardForAction
    }

    fun updateCardForActionMenu(cardForCheckMenuAction: ChatCardHelper? = null) {
        viewModelScope.launch { this@WsChatListViewModel.cardForCheckMenuAction = cardForCheckMenuAction }
    }

    private val _errorMessage = MutableLiveData<SingleEventInfo<String>>()
    private val controlledRunner = ControlledRunner<List<ChatCardContainer>>()


    // MARK: - Variables

    internal var colorTime: Long = System.currentTimeMillis()

    internal fun updateChats() {
        viewModelScope.launch {
            // Copies items and colorTime into locals before the work moves to Dispatchers.Default,
            // so the mapping uses the values present at launch time.
            val items = this@WsChatListViewModel.items
            val colorTime = this@WsChatListViewModel.colorTime
            val newItems = controlledRunner.cancelPreviousThenRun {
                withContext(Dispatchers.Default) {
                    items.map {ChatCardContainer(it, colorTime)}
                }
            }
            // Posted from the viewModelScope coroutine rather than the Default context, since
            // LiveData.value must be set on the main thread.
            _wsChats.value = newItems
        }
    }

    internal val _hidePopupMenu = MutableLiveData<SingleEventInfo<Boolean>>()
    private val _showChat = MutableLiveData<SingleEventInfo<ChatCardHelper>>()

    val errorMessage: LiveData<SingleEventInfo<String>> get() = _errorMessage
    val hidePopupMenu: LiveData<SingleEventInfo<Boolean>> = _hidePopupMenu
    val showChat: LiveData<SingleEventInfo<ChatCardHelper>> = _showChat


    init {

        viewModelScope.launch {
            // Cleared only by the first chat list emission, so it stays true if the repository is
            // null or never emits.
            inProgressData.value = true

            repository?.let { repository ->
                repository.allChatCards()
                    .flowOn(Dispatchers.IO)
                    .onEach {
                        inProgressData.value = false
                        items = withContext(Dispatchers.Default) {
                            it.sortedWith(comparator)
                        }

                        // hide the popup menu when its card is no longer in the list
                        cardForCheckMenuAction?.let {
                            val contains = withContext(Dispatchers.Default) {
                                // Membership relies on ChatCardHelper equality against the freshly
                                // sorted list.
                                items.contains(it)
                            }
                            if (!contains) _hidePopupMenu.value = SingleEventInfo(true)
                        }

                        updateChats()

                    }.launchIn(this)


                AppDelegate.instance.colorTimeSignature.onEach {
                    // colorTime only moves forward, so equal or older signatures cause no remap.
                    if (colorTime < it) {
                        colorTime = it
                        updateChats()
                    }
                }.launchIn(this)
            }
        }

        // Runs at construction, before the launched coroutines collect anything, and onCleared
        // turns notifications back on.
        AppDelegate.instance.socketService?.disableMessageNotification = true

    }

    override fun onCleared() {
        AppDelegate.instance.socketService?.disableMessageNotification = false
        super.onCleared()
    }

    fun onDeleteChat() {
        cardForAction?.chat?.let {
            AppDelegate.instance.socketService?.deleteChat(it.id, it.isGroup)
        }
        // Cleared even when the card has no chat, so a repeated call does nothing.
        cardForAction = null
    }

    fun onLeaveChat() {
        // Unlike delete, leaving a chat passes only the chat id.
        cardForAction?.chat?.id?.let {
            AppDelegate.instance.socketService?.leaveChat(it)
        }
        cardForAction = null
    }


}
