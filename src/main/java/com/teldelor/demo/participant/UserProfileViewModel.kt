/*
 * Holds the state behind the signed-in user's own profile screen. On construction it subscribes,
 * inside viewModelScope, to three AppDelegate streams. Each non-null account is published as
 * person and turned into Info rows for contactDetails. Config profile fields are handed to
 * customBlockManager. A true activation value loads the pending activation info and runs
 * checkDeepLink. Each didChanged method clears one force flag and reruns checkDeepLink, so the
 * screen receives the next outstanding Action until Success. Three TagsExpandState flows track how
 * the tag sections are expanded.
 */
package com.teldelor.demo.participant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkActivationInfo
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.profile.customblock.CustomBlockManager
import com.teldelor.demo.synchronization.SynchroManagerEvent
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.extension.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UserProfileViewModel : ViewModel() {
    val appDelegate = AppDelegate.instance
    private var activationInfo: DeepLinkActivationInfo? = null

    private val _action = MutableLiveData<SingleEventInfo<Action>>()
    private val _contactDetails = MutableLiveData<List<Info>>()
    private val updateRepository: RepositoryUpdate? by lazy { AppDelegate.instance.updateRepository }

    /**
     * Both !! throw if AppDelegate has no user or toAccount returns null, so this view model can
     * only be built once a user exists.
     */
    private val accountState = MutableStateFlow(appDelegate.user!!.toAccount()!!)
    /**
     * hideSystemCustomFields is read once here, so later settings changes do not reach this
     * manager.
     */
    internal val customBlockManager = CustomBlockManager(viewModelScope, accountState, appDelegate.commonSettings.hideSystemCustomFields)
    /**
     * Starts at None, so toggleExpandedState has no effect until updateExpandedState(true) moves
     * it to Collapsed.
     */
    private val _categoriesExpandedState = MutableStateFlow(TagsExpandState.None)
    val categoriesExpandedState: StateFlow<TagsExpandState> = _categoriesExpandedState.asStateFlow()

    private val _person = MutableLiveData<UserAccount>()
    val person: LiveData<UserAccount> = _person

    // states
    private val _ownCategoriesExpandedState = MutableStateFlow(TagsExpandState.None)
    val ownCategoriesExpandedState: StateFlow<TagsExpandState> = _ownCategoriesExpandedState.asStateFlow()

    private val _interestCategoriesExpandedState = MutableStateFlow(TagsExpandState.None)
    val interestCategoriesExpandedState: StateFlow<TagsExpandState> = _interestCategoriesExpandedState.asStateFlow()

    init {
        val activationFlow = AppDelegate.instance.activationFlow
        "activationFlow: $activationFlow".log()
        val action = AppDelegate.instance.activationAction.toString()
        // All three collectors run as children of this coroutine, so they stop only when
        // viewModelScope is cancelled on clear.
        viewModelScope.launch {
            appDelegate.userAccountState.onEach {
                // A null account is skipped, so person and its details keep their last value.
                it?.let {
                    _person.value = it
                    preparePerson(it)
                }
            }.launchIn(this)

            appDelegate.configLiveData.onEach {
                it?.let {
                    it.profileFields?.let { profileFields ->
                        customBlockManager.updateCustomFields(profileFields)
                    }
                }
            }.launchIn(this)

            // Only true emissions act; a false value is logged and ignored, and activationInfo
            // keeps its previous value.
            AppDelegate.instance.activationFlow.onEach { flow ->
                "flow: $flow".log()
                if (flow) {
                    activationInfo = AppDelegate.instance.activationAction?.activationInfo
                    checkDeepLink()
                }
            }.launchIn(this)
        }
    }

    /**
     * Checks the flags in a fixed order: password, then photo, then message. With forcePassword
     * and forcePhoto both true it emits ForcePassword; after didChangedPassword, the next call
     * emits ForcePhoto. It does nothing while activationInfo is null.
     */
    private fun checkDeepLink() {
        activationInfo?.let { info ->
            val action = when {
                info.forcePassword -> Action.ForcePassword
                info.forcePhoto -> Action.ForcePhoto
                info.forceMessage -> Action.ForceMessage
                else -> {
                    // Only the global activationAction is cleared; activationInfo stays set, so a
                    // later didChanged call takes this branch again.
                    AppDelegate.instance.activationAction = null
                    SynchroManagerEvent.startNowOneTime()
                    Action.Success
                }
            }
            _action.value = SingleEventInfo(action)
        }
    }

    /**
     * Rows come out in a fixed order: company, position, message, own categories, interest
     * categories. Null or empty values are skipped, so an account with company "X" and an empty
     * position yields one TextField row. Each account emission starts its own build, and the last
     * one to finish sets contactDetails.
     */
    private fun preparePerson(account: UserAccount) {
        val list = arrayListOf<Info>()
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                account.company?.takeIf { it.isNotEmpty() }?.let {
                    list.add(Info(InfoType.TextField, fieldTitle = R.string.company, text = account.company!!))
                }

                account.position?.takeIf { it.isNotEmpty() }?.let {
                    list.add(Info(InfoType.TextField, fieldTitle = R.string.position, text = account.position!!))
                }

                // The message is read from the nested account object rather than from the wrapper.
                account.account.message?.takeIf { it.isNotEmpty() }?.let {
                    list.add(Info(InfoType.TextField, fieldTitle = R.string.message, text = it))
                }

                account.categoriesOwn?.takeIf { it.isNotEmpty() }?.let {
                    list.add(Info(InfoType.CategoriesOwn, categories = account.categoriesOwn))
                }

                account.categoriesInterest?.takeIf { it.isNotEmpty() }?.let {
                    list.add(Info(InfoType.CategoriesInterest, categories = account.categoriesInterest))
                }
            }
            // This runs back on viewModelScope's main dispatcher, so setting value directly is
            // allowed.
            _contactDetails.value = list
        }
    }


    /**
     * Clears the message requirement and re-evaluates, so the screen receives the next pending
     * Action or Success.
     */
    fun didChangedMessage() {
        activationInfo?.forceMessage = false
        checkDeepLink()
    }

    fun didChangedPassword() {
        activationInfo?.forcePassword = false
        checkDeepLink()
    }

    fun didChangedPhoto() {
        activationInfo?.forcePhoto = false
        checkDeepLink()
        // Also writes the current time in milliseconds, as a string, as the account signature on
        // the IO dispatcher. The write is skipped if any link of the id chain or updateRepository
        // is null.
        AppDelegate.instance.user?.account?.account?.id?.let { id ->
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
            scope.launch {
                updateRepository?.updateAccountSignature(id, System.currentTimeMillis().toString())
            }
        }
    }

    /**
     * Gets a new SingleEventInfo each time checkDeepLink runs with activationInfo set.
     */
    val action: LiveData<SingleEventInfo<Action>>
        get() = _action

    val contactDetails: LiveData<List<Info>>
        get() = _contactDetails

    /**
     * The first three values ask the screen to have the user set a password, photo or message;
     * Success means none is pending.
     */
    enum class Action {
        ForcePassword,
        ForcePhoto,
        ForceMessage,
        Success,
    }

    /**
     * Flips between Expanded and Collapsed; None stays None, so a hidden section cannot be opened
     * by toggling.
     */
    fun toggleExpandedState() {
        _categoriesExpandedState.value = when (_categoriesExpandedState.value) {
            TagsExpandState.Expanded -> TagsExpandState.Collapsed
            TagsExpandState.Collapsed -> TagsExpandState.Expanded
            TagsExpandState.None -> TagsExpandState.None
        }
    }

    /**
     * Same rule as toggleExpandedState, for the interest categories section.
     */
    fun toggleExpandedStateInterest() {
        _interestCategoriesExpandedState.value = when (_interestCategoriesExpandedState.value) {
            TagsExpandState.Expanded -> TagsExpandState.Collapsed
            TagsExpandState.Collapsed -> TagsExpandState.Expanded
            TagsExpandState.None -> TagsExpandState.None
        }
    }

    /**
     * Same rule as toggleExpandedState, for the own categories section.
     */
    fun toggleExpandedStateOwn() {
        _ownCategoriesExpandedState.value = when (_ownCategoriesExpandedState.value) {
            TagsExpandState.Expanded -> TagsExpandState.Collapsed
            TagsExpandState.Collapsed -> TagsExpandState.Expanded
            TagsExpandState.None -> TagsExpandState.None
        }
    }

    /**
     * Showing moves None to Collapsed but keeps an existing Expanded or Collapsed, so repeated
     * show calls do not undo the user's choice. Hiding always sets None, so the next show starts
     * Collapsed again.
     */
    fun updateExpandedState(show: Boolean) {
        if (show) {
            if (_categoriesExpandedState.value == TagsExpandState.None) {
                _categoriesExpandedState.value = TagsExpandState.Collapsed
            }
        } else {
            _categoriesExpandedState.value = TagsExpandState.None
        }
    }

    /**
     * Same show and hide rule as updateExpandedState, for the interest categories section.
     */
    fun updateExpandedStateInterest(show: Boolean) {
        if (show) {
            if (_interestCategoriesExpandedState.value == TagsExpandState.None) {
                _interestCategoriesExpandedState.value = TagsExpandState.Collapsed
            }
        } else {
            _interestCategoriesExpandedState.value = TagsExpandState.None
        }
    }

    /**
     * Same show and hide rule as updateExpandedState, for the own categories section.
     */
    fun updateExpandedStateOwn(show: Boolean) {
        if (show) {
            if (_ownCategoriesExpandedState.value == TagsExpandState.None) {
                _ownCategoriesExpandedState.value = TagsExpandState.Collapsed
            }
        } else {
            _ownCategoriesExpandedState.value = TagsExpandState.None
        }
    }

    /**
     * Expansion of the custom info block is held entirely by customBlockManager.
     */
    fun updateMatchmakingInfoExpand() {
        customBlockManager.updateInfoExpand()
    }

    companion object {
        /**
         * Fixed list of profile field keys, held once in the companion and shared by all
         * instances.
         */
        private val preparedFieldList = arrayListOf(
            "first_name",
            "last_name",
            "position",
            "country",
            "city",
            "company",
            "message",
        )
    }
}
