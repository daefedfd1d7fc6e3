/*
 * Backs a group chat's participant screen by watching the repository's participants for one chat
 * and a global color-time signal, and rebuilding a grouped display list whenever either changes.
 * Each rebuild sorts nothing itself; it takes the latest sorted snapshot, publishes the
 * participants' account ids and the current user's role, then wraps entries with per-account
 * interaction flags under role headers. The derived role later gates which actions showActionMenu
 * offers, and the assign and kick methods send role changes through the socket service. A nested
 * factory creates the model from a fragment argument bundle.
 */
package com.teldelor.demo.messages.group.participants

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupCardHelper
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupParticipant
import com.teldelor.demo.tools.db.entity.helpers.ChatParticipant
import com.teldelor.demo.tools.db.entity.helpers.ChatRoleHeader
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.libraries.utils.ControlledRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ParticipantsViewModel(chatCardHelper: ChatGroupCardHelper) : ViewModel() {

    /**
     * Read once at construction; the repository subscription in init is keyed by this id.
     */
    val chatId: String = chatCardHelper.chat.id
    /**
     * May be null, in which case the participant flow is never collected and every published list
     * keeps its initial value.
     */
    private val repository: DbRepository? = AppDelegate.instance.dbRepository
    /**
     * Latest participant snapshot, already sorted, replaced wholesale on each repository emission;
     * update reads it but never changes it.
     */
    private var sourceList: List<ChatGroupParticipant> = emptyList()

    private val _presentList = MutableLiveData<List<FilterItemWrapper<ChatParticipant>>>()
    val presentList: LiveData<List<FilterItemWrapper<ChatParticipant>>> = _presentList

    /**
     * Account ids of the current snapshot; entries whose account is null are left out, so this can
     * be shorter than the displayed list.
     */
    private val _participants = MutableStateFlow<List<Long>>(emptyList())
    val participants = _participants.asStateFlow()

    private val controlledRunner = ControlledRunner<List<FilterItemWrapper<ChatParticipant>>>()

    /**
     * Starts at construction time, so only color signatures newer than that trigger a rebuild; its
     * value is stamped into every item as colorLastTime.
     */
    private var colorTime: Long = System.currentTimeMillis()

    /**
     * Orders by last name, then first name; compareBy puts null values first, so entries with no
     * account or no last name lead the list.
     */
    private val comparator: Comparator<ChatGroupParticipant> = compareBy<ChatGroupParticipant> { it.account?.lastName }.thenBy { it.account?.firstName }

    /**
     * Stays User until a rebuild finds the current user's entry, and falls back to User whenever
     * that entry is absent.
     */
    private val _userAccountRole = MutableStateFlow(ChatAccountRole.User)
    val userAccountRole = _userAccountRole.asStateFlow()

    private val _actionMenuList = MutableLiveData<SingleEventInfo<ActionContainer>>()
    val actionMenuList: LiveData<SingleEventInfo<ActionContainer>> = _actionMenuList

    /**
     * Both collectors are started with launchIn as child coroutines, so the first endless flow
     * does not block subscribing to the second.
     */
    init {
        viewModelScope.launch {
            AppDelegate.instance.colorTimeSignature.onEach {
                // A signature equal to or older than the stored time, for example one emitted
                // before this model was created, is ignored.
                if (it > colorTime) {
                    colorTime = it
                    update()
                }
            }.launchIn(this)
            repository?.chatParticipants(chatId)
                ?.onEach {
                    // Sorting runs on the IO dispatcher, and update is called only after the
                    // sorted list has been stored.
                    sourceList = withContext(Dispatchers.IO) {
                        it.sortedWith(comparator)
                    }
                    update()
                }
                ?.launchIn(this)
        }
    }

    /**
     * Each call launches its own coroutine and copies sourceList and colorTime first, so an
     * emission arriving while it suspends cannot mix two snapshots into one rebuild.
     */
    private fun update() {
        viewModelScope.launch {
            val list = sourceList
            val time = colorTime
            _participants.value = withContext(Dispatchers.IO) {
                list.mapNotNull {
                    it.account?.id
                }
            }
            // The role comes from the first entry whose chat user id equals the app's user id; a
            // missing entry or a null role yields User.
            _userAccountRole.value = withContext(Dispatchers.IO) {
                val userId = AppDelegate.instance.userId

                list.firstOrNull {
                    it.chatUser.id == userId
                }?.chatUser?.role ?: ChatAccountRole.User
            }
            // Placeholders are shown when no config is loaded.
            val showImagePlaceholders = AppDelegate.instance.config?.showImagePlaceholders ?: true
            // Only this list-building step goes through cancelPreviousThenRun; the id list and
            // role above are published directly.
            _presentList.value = controlledRunner.cancelPreviousThenRun {
                val config = AppDelegate.instance.config
                val userPermissions = config?.userPermissions
                val user = AppDelegate.instance.user

                withContext(Dispatchers.IO) {
                    val userId = user?.accountId

                    // Read once per rebuild; whether an account's id is in it is passed to
                    // getInteractionContainer for every row.
                    val contactsList =
                        AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.value ?: emptyList()
                    // Each flag compares with true, so a missing config or user turns the feature
                    // off rather than failing.
                    val enableConnection = config?.isEnableConnection == true
                    val enableChat = config?.isEnableMessaging == true && user?.userMemberChatsEnabled == true
                    val enableMeeting = user?.userMemberMeetingsEnabled == true
                    val exhibitorId = user?.account?.exhibitor?.exhibitor?.id

                    // Only the Admin, Moderator and User roles are collected into groups, so
                    // entries with any other role get no row.
                    val admins = list.filter {
                        it.chatUser.role == ChatAccountRole.Admin
                    }.map {
                        FilterItemWrapper<ChatParticipant>(
                            item = it,
                            colorLastTime = time,
                            showPlaceholder = showImagePlaceholders,
                            enableInteraction = it.account?.let { account ->
                                FilterItemWrapper.getInteractionContainer(
                                    item = account,
                                    contactsList.contains(account.accountId),
                                    enableConnection = enableConnection,
                                    enableChat = enableChat,
                                    enableMeeting = enableMeeting,
                                    userId = userId,
                                    userPermissions = userPermissions,
                                    exhibitorId = exhibitorId,
                                )
                            } ?: InteractionContainer(),
                        )
                    }
                    val moderators = list.filter {
                        it.chatUser.role == ChatAccountRole.Moderator
                    }.map {
                        FilterItemWrapper<ChatParticipant>(
                            item = it,
                            colorLastTime = time,
                            showPlaceholder = showImagePlaceholders,
                            enableInteraction = it.account?.let { account ->
                                FilterItemWrapper.getInteractionContainer(
                                    item = account,
                                    contactsList.contains(account.accountId),
                                    enableConnection = enableConnection,
                                    enableChat = enableChat,
                                    enableMeeting = enableMeeting,
                                    userId = userId,
                                    userPermissions = userPermissions,
                                    exhibitorId = exhibitorId,
                                )
                            } ?: InteractionContainer(),
                        )
                    }
                    val participants = list.filter {
                        it.chatUser.role == ChatAccountRole.User
                    }.map {
                        FilterItemWrapper<ChatParticipant>(
                            item = it,
                            colorLastTime = time,
                            showPlaceholder = showImagePlaceholders,
                            enableInteraction = it.account?.let { account ->
                                FilterItemWrapper.getInteractionContainer(
                                    item = account,
                                    contactsList.contains(account.accountId),
                                    enableConnection = enableConnection,
                                    enableChat = enableChat,
                                    enableMeeting = enableMeeting,
                                    userId = userId,
                                    userPermissions = userPermissions,
                                    exhibitorId = exhibitorId,
                                )
                            } ?: InteractionContainer(),
                        )
                    }
                    // Each non-empty role group is preceded by a role header item
                    val filterItems = mutableListOf<FilterItemWrapper<ChatParticipant>>()
                    // Groups are appended in Admin, Moderator, User order; for example two admins,
                    // no moderators and three users give Admin header, two rows, User header,
                    // three rows, seven items in all, with no Moderator header.
                    fun addGroup(role: ChatAccountRole, source: List<FilterItemWrapper<ChatParticipant>>) {
                        if (source.isNotEmpty()) {
                            filterItems.add(
                                FilterItemWrapper(
                                    item = ChatRoleHeader(role),
                                    colorLastTime = time,
                                    showPlaceholder = showImagePlaceholders,
                                    enableInteraction = InteractionContainer(),
                                )
                            )
                            filterItems.addAll(source)
                        }
                    }
                    addGroup(ChatAccountRole.Admin, admins)
                    addGroup(ChatAccountRole.Moderator, moderators)
                    addGroup(ChatAccountRole.User, participants)
                    filterItems
                }
            }
        }
    }

    /**
     * Only acts when the account is not yet a favorite, so changeFavorite is always asked to set
     * it to true; its result callback is ignored.
     */
    fun addToConnection(participant: ChatGroupParticipant) {
        viewModelScope.launch {
            participant.account?.let { account ->
                if (!account.isFavorite) {
                    account.changeFavorite(
                        !account.isFavorite,
                        AppDelegate.instance.updateRepository,
                    ) { _, _, _ ->

                    }
                }
            }
        }
    }

    /**
     * Like the other assign methods, does nothing when the participant has no account; the request
     * carries the chat user's correspondent and the account id.
     */
    fun assignAdmin(participant: ChatGroupParticipant) {
        participant.account?.let { account ->
            AppDelegate.instance.socketService?.sendAdminRequest(participant.chatUser.correspondent, account.id)
        }
    }

    fun assignModerator(participant: ChatGroupParticipant) {
        participant.account?.let { account ->
            AppDelegate.instance.socketService?.sendModeratorRequest(participant.chatUser.correspondent, account.id)
        }
    }

    fun assignReadonly(participant: ChatGroupParticipant) {
        participant.account?.let { account ->
            AppDelegate.instance.socketService?.sendReadonlyRequest(participant.chatUser.correspondent, account.id)
        }
    }

    fun assignUser(participant: ChatGroupParticipant) {
        participant.account?.let { account ->
            AppDelegate.instance.socketService?.sendUserRequest(participant.chatUser.correspondent, account.id)
        }
    }

    /**
     * Unlike the assign methods, sends its request from a coroutine in viewModelScope, so it may
     * complete after this call returns.
     */
    fun kick(participant: ChatGroupParticipant) {
        viewModelScope.launch {
            participant.account?.let { account ->
                AppDelegate.instance.socketService?.sendKickRequest(participant.chatUser.correspondent, account.id)
            }
        }
    }

    /**
     * Builds the menu off the main thread and publishes it wrapped in SingleEventInfo together
     * with the participant it belongs to.
     */
    fun showActionMenu(participant: ChatGroupParticipant) {
        viewModelScope.launch {
            val list = withContext(Dispatchers.IO) {
                val actions = arrayListOf<ParticipantAction>()

                // The role is read at call time; before the first rebuild it is still User, so
                // only View Profile, Connection and Send Message can appear.
                if (userAccountRole.value == ChatAccountRole.Admin) {
                    actions.add(ParticipantAction.AssignAdmin)
                    when (participant.chatUser.role) {
                        ChatAccountRole.Moderator -> actions.add(ParticipantAction.AssignParticipant)
                        ChatAccountRole.User -> actions.add(ParticipantAction.AssignModerator)
                        else -> {}
                    }
                }
                // Example: an Admin opening a User gets Assign Admin, Assign Moderator, Read Only,
                // View Profile, Connection if not a favorite, Send Message, a divider and Kick; a
                // Moderator opening another Moderator gets only the three basic entries.
                if ((userAccountRole.value == ChatAccountRole.Admin || userAccountRole.value == ChatAccountRole.Moderator) && participant.chatUser.role == ChatAccountRole.User) {
                    actions.add(ParticipantAction.ReadOnly)
                }
                actions.add(ParticipantAction.ViewProfile)
                // Shown when the account is missing or not a favorite, matching the guard in
                // addToConnection.
                if (participant.account?.isFavorite != true) {
                    actions.add(ParticipantAction.Connection)
                }
                actions.add(ParticipantAction.SendMessage)
                if ((userAccountRole.value == ChatAccountRole.Admin || userAccountRole.value == ChatAccountRole.Moderator) && participant.chatUser.role == ChatAccountRole.User) {
                    actions.add(ParticipantAction.Divider)
                    actions.add(ParticipantAction.Kick)
                }
                actions
            }
            _actionMenuList.value = SingleEventInfo(
                ActionContainer(
                    data = participant,
                    actionList = list,
                )
            )
        }
    }

    /**
     * Needs a bundle holding a ChatGroupCardHelper under ParticipantsFragment.ARG_CHAT; a null
     * bundle or missing entry throws before any model is built.
     */
    class ViewModelFactory(private val arguments: Bundle?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val chatCardHelper = arguments?.getParcelable<ChatGroupCardHelper>(ParticipantsFragment.ARG_CHAT)
                ?: throw IllegalArgumentException("Missed chat")
            val viewModel = ParticipantsViewModel(chatCardHelper)
            // The model is constructed before this check, and the check only rejects classes that
            // ParticipantsViewModel cannot be assigned to.
            if (!modelClass.isAssignableFrom(ParticipantsViewModel::class.java)) {
                throw IllegalArgumentException("ViewModel Not Found")
            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
    }

    companion object {
        private val TAG = ParticipantsViewModel::class.java.simpleName
    }
}
