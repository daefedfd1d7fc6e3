/*
 * Backs a dialog that either creates a new group chat or, when `chat` is non-empty, adds users to
 * that chat. Accounts stream in from the repository, are filtered by messaging permissions into
 * `items`, and the visibility, progress and button flows are set from each emission. `update()`
 * rebuilds the presented list from `items`, `searchText` and `checkedList`, and is re-run on
 * search, on check toggles and on newer color timestamps. `onCreateChatAction()` picks create or
 * add, and both paths end in `onChatCreated`, which sets `dismiss`.
 */
package com.teldelor.demo.messages.dialogs.create

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.extension.isEnableSendMessage
import com.teldelor.libraries.utils.ControlledRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SuppressLint("StaticFieldLeak")
class CreateGroupChatViewModel(
    val chat: String?,
    private val excludeList: List<Long>
): ObservableViewModel() {

    companion object {
        private val TAG = CreateGroupChatViewModel::class.java.simpleName
        private val DontHaveAnyContacts = R.string.dont_have_any_contacts
        private val NoResultFound = R.string.not_results_found
    }

    /**
     * Set only through `search()`; null means `update()` applies no text filter.
     */
    var searchText: String? = null
        private set

    /**
     * Ids of selected accounts. `check()` mutates it and `update()` copies it, both while holding
     * the ViewModel's monitor.
     */
    private val checkedList: HashSet<Long> = hashSetOf()

    /**
     * Null until the repository's first emission; it is an empty list whenever messaging is
     * disabled in the config.
     */
    private var items: List<Account>? = null

    /**
     * Read again from `AppDelegate` on each access; when null, no accounts are loaded and
     * `progress` stays true.
     */
    private val repository: DbRepository? get() = AppDelegate.instance.dbRepository

    private val _presentedItems = MutableLiveData<List<CheckableContainer>>()
    val presentedData: LiveData<List<CheckableContainer>> = _presentedItems

    private val _progress = MutableStateFlow(true)
    val progress: StateFlow<Boolean> = _progress.asStateFlow()

    private val _dismiss = MutableStateFlow(false)
    val dismiss: StateFlow<Boolean> = _dismiss.asStateFlow()

    /**
     * Primary key is lastName, falling back to firstName and then companyname; ties break on
     * firstName or companyname. With Kotlin's null-first ordering, an account with all three null
     * sorts before named ones.
     */
    private val comparator = compareBy<Account> {
        it.account.lastName ?: it.account.firstName ?: it.account.companyname
    }.thenBy {
        it.account.firstName ?: it.account.companyname
    }

    private val controlled = ControlledRunner<List<CheckableContainer>>()

    /**
     * Timestamp stamped into every `CheckableContainer`; it only moves forward when
     * `colorTimeSignature` emits a larger value.
     */
    private var colorTime = System.currentTimeMillis()

    private val _chatTitle = MutableLiveData<String>()
    /**
     * The setter acts only on a real change, so equal assignments from two-way binding cause no
     * notification loop; a non-empty title enables the create button.
     */
    var chatTitle: String
        get() {
            return _chatTitle.value ?: ""
        }
        set(value) {
            if (_chatTitle.value != value) {
                _chatTitle.value = value

                // binding id of the chatTitle property
                notifyPropertyChanged(3)
                _enableCreateButton.value = value.isNotEmpty()
            }
        }

    private val _enableCreateButton = MutableStateFlow(false)
    val enableCreateButton: StateFlow<Boolean> = _enableCreateButton.asStateFlow()

    private val _infoContainerVisible = MutableStateFlow(false)
    val infoContainerVisible: StateFlow<Boolean> = _infoContainerVisible.asStateFlow()

    private val _selectContainerVisible = MutableStateFlow(false)
    val selectContainerVisible: StateFlow<Boolean> = _selectContainerVisible.asStateFlow()

    private val _infoSearchContainerVisible = MutableStateFlow(false)
    val infoSearchContainerVisible: StateFlow<Boolean> = _infoSearchContainerVisible.asStateFlow()

    private val _chatTitleVisible = MutableStateFlow(false)
    val chatTitleVisible: StateFlow<Boolean> = _chatTitleVisible.asStateFlow()

    private val _searchContainerVisible = MutableStateFlow(false)
    val searchContainerVisible: StateFlow<Boolean> = _searchContainerVisible.asStateFlow()

    /**
     * Reads the chat id and exclude list from the dialog arguments, then clears `extras`, so any
     * later `create` builds a model with a null chat and an empty exclude list.
     */
    class Factory(
        private var extras: Bundle?
    ): ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            val chat = extras?.getString(CreateGroupChatDialog.ARG_DIALOG_CHAT_ID)
            val excludeList = extras?.getLongArray(CreateGroupChatDialog.ARG_EXCLUDE_LIST)?.toList() ?: listOf()
            extras = null
            // The model is built before the class check, so an unsupported class still constructs
            // one before the exception is thrown.
            val model = CreateGroupChatViewModel(chat, excludeList)

            return when {
                modelClass.isAssignableFrom(CreateGroupChatViewModel::class.java) -> {
                    model
                }
                else -> {
                    throw IllegalArgumentException("ViewModel Not Found")
                }
            } as T
        }
    }

    init {
        viewModelScope.launch {
            // A new chat can be created right away; adding to an existing chat waits for the
            // account list.
            _enableCreateButton.value = chat.isNullOrEmpty()

            val config = AppDelegate.instance.config
            val user = AppDelegate.instance.user

            repository?.accountsForGroupChat(config, excludeList)?.flowOn(Dispatchers.IO)?.onEach {
                val permissions = config?.userPermissions

                // An account is kept only when it passes `isEnableSendMessage` with the config
                // permissions, the current user has member chats enabled, and the account accepts
                // incoming personal messages.
                items = if (config?.isEnableMessaging == true) withContext(Dispatchers.Default) {
                    it.filter { x -> x.isEnableSendMessage(permissions) && user?.userMemberChatsEnabled == true && x.account.incomingPersonalMessageEnable }
                } else {
                    listOf()
                }

                // Taken from the unfiltered emission, so the containers below follow whether the
                // repository returned accounts, even if filtering left `items` empty.
                val isEmpty = it.isEmpty()

                _enableCreateButton.value = chat.isNullOrEmpty() || !isEmpty
                _selectContainerVisible.value = !isEmpty
                _chatTitleVisible.value = chat.isNullOrEmpty()
                _infoContainerVisible.value = isEmpty
                _searchContainerVisible.value = !isEmpty

                // With no accounts, `presentedData` is left as it was and only the info container
                // is shown.
                if (!isEmpty) {
                    update()
                }

                _progress.value = false
            }?.launchIn(this)

            // Redraws only for strictly newer timestamps, so repeated or older signatures cause no
            // work.
            AppDelegate.instance.colorTimeSignature.onEach {
                if (it > colorTime) {
                    colorTime = it
                    update()
                }
            }.launchIn(this)
        }
    }

    /**
     * Sends the checked accounts to the existing chat and reports success whenever a socket
     * service exists; `addChatUsers` gives back no result here.
     */
    private fun onAddChatsUsers() {
        viewModelScope.launch {
            _progress.value = true
            _enableCreateButton.value = false

            if (checkedList.isNotEmpty()) {
                val socketService = AppDelegate.instance.socketService
                chat?.let {
                    items?.filter { x -> checkedList.contains(x.id) }?.let { users ->
                        socketService?.addChatUsers(it, users.map { x -> x.account })
                    }
                }
                onChatCreated(socketService != null)
            } else {
                // nothing checked: the dialog stays open with the button enabled again
                onChatCreated(false)
            }
        }
    }

    /**
     * Runs its changes in `viewModelScope`, so socket callbacks can call it from any thread;
     * `dismiss` becomes true only on success.
     */
    fun onChatCreated(result: Boolean) {
        viewModelScope.launch {
            _progress.value = false
            _enableCreateButton.value = true
            _dismiss.value = result
        }
    }

    /**
     * A blank title restores the button and progress without sending anything. Otherwise the
     * socket callback reports the outcome, and the `run` branch reports failure when the call
     * chain yields null, as with no socket service.
     */
    private fun onCreateChat() {
        viewModelScope.launch {
            _progress.value = true
            _enableCreateButton.value = false

            if (chatTitle.isNotEmpty()) {
                Log.d(TAG, "onCreateChat() -> $chatTitle, $checkedList")

                val users = items?.filter { checkedList.contains(it.id) } ?: listOf()
                AppDelegate.instance.socketService?.createGroupChat(chatTitle, users.map { x -> x.account }) { result ->
                    onChatCreated(result)
                } ?: run {
                    onChatCreated(false)
                }
            } else {
                _progress.value = false
                _enableCreateButton.value = true
            }
        }
    }

    /**
     * Works on snapshots: `colorTime` and a copy of `checkedList` taken under the lock, so sorting
     * on `Dispatchers.Default` does not race `check()`. Null `items` give an empty list, which
     * shows the empty-search container.
     */
    fun update() {
        viewModelScope.launch {
            _progress.value = true

            val result = controlled.cancelPreviousThenRun {
                val time = colorTime
                val checkedList = synchronized(this@CreateGroupChatViewModel) { checkedList.toHashSet() }

                withContext(Dispatchers.Default) {
                    items?.let {
                        var sorted = it.sortedWith(comparator)

                        // Filtering happens after sorting, so matches keep the comparator's order.
                        searchText?.let { text ->
                            sorted = sorted.filter { x -> x.searchBaseFields(text) }
                        }

                        sorted.map { x -> CheckableContainer(x, checkedList.contains(x.id), time) }
                    }
                } ?: listOf()
            }

            _presentedItems.value = result
            _infoSearchContainerVisible.value = result.isEmpty()
            _progress.value = false
        }
    }

    /**
     * Toggles the id under the same lock `update()` uses; tapping one contact twice removes it
     * again. The button is re-enabled even when the selection becomes empty.
     */
    fun check(item: CheckableContainer) {
        viewModelScope.launch {
            withContext(Dispatchers.Default){
                synchronized(this@CreateGroupChatViewModel) {
                    item.item.id.also {
                        if (checkedList.contains(it)) {
                            Log.d(TAG, "remove $item")
                            checkedList.remove(it)
                        } else {
                            Log.d(TAG, "add $item")
                            checkedList.add(it)
                        }

                        Log.d(TAG, "checked $checkedList")
                    }
                }
            }

            _enableCreateButton.value = true

            Log.d(TAG, "_enableCreateButton: ${_enableCreateButton.value}")
            update()
        }
    }

    /**
     * A null or empty `chat` means no existing chat, so a new one is created.
     */
    fun onCreateChatAction() {
        if (chat.isNullOrEmpty()) {
            onCreateChat()
        } else {
            onAddChatsUsers()
        }
    }

    /**
     * The text is stored before the refresh is launched, so `update()` always filters by the
     * latest value.
     */
    fun search(searchText: String?) {
        this.searchText = searchText

        viewModelScope.launch {
            update()
        }
    }
}
