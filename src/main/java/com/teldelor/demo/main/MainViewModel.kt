/*
 * Drives the main screen's menus: it builds the side-menu and bottom-navigation lists from the app
 * config, decides which item is selected, and turns intent, notification and deep-link data into
 * navigation arguments. ViewModelFactory reads the launching intent once, strips the extras it
 * consumed, builds the model from them and calls launchInit, which collects the delegate's config,
 * account, activation and notification-enable flows. updateMenu loads the menu sources and builds
 * an UpdateMenuContainer, each stage through its own ControlledRunner. It then publishes both
 * lists to StateFlows and assigns selectedMenuItem, whose setter recomputes indexes and either
 * emits a menuAction event or starts logout. Notification-derived fields are consumed by
 * menuAction and cleared there, so each one is attached to at most one navigation.
 */
package com.teldelor.demo.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.content.ContentsListFragment
import com.teldelor.demo.deeplinks.DeepLinkHelper
import com.teldelor.demo.deeplinks.DeepLinkInvite
import com.teldelor.demo.feature.core.flags.FlagDelegatesList
import com.teldelor.demo.feature.core.flags.FlagExhibitorsList
import com.teldelor.demo.feature.core.flags.FlagProductsList
import com.teldelor.demo.feature.core.flags.FlagSchedule
import com.teldelor.demo.main.menu.MenuActionContainer
import com.teldelor.demo.main.menu.MenuItemContainer
import com.teldelor.demo.messages.ws_chatlist.WsChatListFragment
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.models.menu.WebViewMenuItem
import com.teldelor.demo.session.SessionPagerFragment
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.asLiveData
import com.teldelor.libraries.utils.extension.getIntOptionalAndClear
import com.teldelor.libraries.utils.extension.getLongOptionalAndClear
import com.teldelor.libraries.utils.extension.getStringOptionalAndClear
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.teldelor.demo.feature.core.flags.FlagExhibitorEvents
import com.teldelor.demo.models.menu.ApplicationMenuSystemHamburger
import kotlin.jvm.internal.Ref

/**
 * The constructor values are the pending navigation requests taken from the launching intent; the
 * menu and notification fields are vars because they are set to null once a selection or bundle
 * has used them, and notificationId is copied into every notification bundle.
 */
@Suppress("UNCHECKED_CAST", "SpellCheckingInspection")
class MainViewModel constructor(
    internal var notificationId: Int,
    internal var meetingFromNotification: Long?,
    internal var meetingIdRatingFromNotification: Long?,
    internal var chatMessageFromNotification: String?,
    internal var personFromNotification: Long?,
    internal var paramMenuToSelect: ApplicationMenuItemBase?,
    internal var paramMenuTypeToSelect: ApplicationMenuType?,
    internal var paramLinkToOpen: NotificationInfo?,
    internal var sessionFromNotification: Long?
) : ViewModel() {

    companion object {
        internal val TAG = MainViewModel::class.java.simpleName
    }

    private var userAccountObserveJob: Job? = null
    /**
     * Recomputed on Dispatchers.Default by the selectedMenuItem setter after each change, so it
     * can briefly lag behind selectedMenuItem; null before the first selection.
     */
    var indexSelectedMenu: Int? = null
        private set
    var indexSelectedNavbarMenu: Int? = null
        private set
    internal var menuItemsSource: Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>? = null
    private var menuNavigationBarSource: List<ApplicationMenuInterface>? = null
    internal var configCache: Config? = null
    private val exceptionHandler = MainViewModelExceptionHandler()
    /**
     * Default dispatcher plus this model's exception handler, used for the menu computations
     * inside updateMenuResult and for menuActionContainer.
     */
    internal val contextDefault = Dispatchers.Default + exceptionHandler

    /**
     * id and uuid are passed to markNotificationRead, while link and statId become the OpenLink
     * action.
     */
    data class NotificationInfo(val id: Int, val uuid: String?, val link: String, val statId: Int?)

    /**
     * Replaced as a whole list by updateMenu after every rebuild; empty until the first rebuild
     * finishes.
     */
    internal val _menuItems = MutableStateFlow(listOf<MenuItemContainer>())
    val menuItems: StateFlow<List<MenuItemContainer>> = _menuItems.asStateFlow()

    internal val _navBarMenuItems = MutableStateFlow(listOf<MenuItemContainer>())
    val navBarMenuItems: StateFlow<List<MenuItemContainer>> = _navBarMenuItems.asStateFlow()

    /**
     * Set to true in the selectedMenuItem setter just before userLogOut is called for a Logout
     * item.
     */
    internal val _blockScreen = MutableStateFlow(false)
    val blockScreen: StateFlow<Boolean> = _blockScreen.asStateFlow()

    /**
     * Emits each newly selected item other than Logout, after menuAction has merged its
     * notification arguments into the item's bundle.
     */
    internal val _menuAction = MutableLiveData<SingleEventInfo<MenuActionContainer>>()
    val menuAction: LiveData<SingleEventInfo<MenuActionContainer>> = _menuAction

    /**
     * Result of one menu rebuild: the side and bottom lists to publish, every source item, the
     * resolved selection, or null when nothing should be selected, the arguments for it, and an
     * optional web-view item to open as a browser link.
     */
    data class UpdateMenuContainer(
        val menuList: List<MenuItemContainer>,
        val navList: List<MenuItemContainer>,
        val unionList: List<ApplicationMenuInterface>,
        val selectedMenu: ApplicationMenuItemBase?,
        val argumentsUpdated: Bundle,
        val browserMenu: WebViewMenuItem?
    )

    /**
     * The two stages of updateMenu, loading the sources and building the result, each go through
     * their own runner via cancelPreviousThenRun.
     */
    private val controlledMenuUpdate = ControlledRunner<UpdateMenuContainer>()
    private val controlledMenuPrepare = ControlledRunner<Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>?>()

    /**
     * Captured once at the start of updateMenu and stamped into every MenuItemContainer built by
     * that rebuild; starts at the creation time in milliseconds.
     */
    internal var menuColorSignature: Long = System.currentTimeMillis()

    private val _actionFromNotification = MutableLiveData<SingleEventInfo<ActionFromNotification>>()
    val actionFromNotification: LiveData<SingleEventInfo<ActionFromNotification>> = _actionFromNotification

    private val _needToOpenLink = MutableLiveData<String>()
    val needToOpenLink: LiveData<String> = _needToOpenLink

    /**
     * Set by updateMenuResult when a menu type resolves to an outside URL instead of a screen;
     * that item is then not selected.
     */
    internal val _externalLink = MutableLiveData<SingleEventInfo<String>>()
    val externalLink: LiveData<SingleEventInfo<String>> = _externalLink.asLiveData()

    /**
     * Badge counts per menu type, read when the bottom-bar items are built; a type with no entry
     * gets a badge of 0.
     */
    internal val menuBadges: HashMap<ApplicationMenuType, Int> = hashMapOf()
    /**
     * Becomes true in updateMenu when a selection is first applied; as a StateFlow it skips
     * repeated equal values, so onNotificationsEnabled sees true only once.
     */
    private val enableStartNotificationsCounting = MutableStateFlow(false)
    /**
     * Nothing is collected when dbRepository is null; otherwise each count goes to
     * collectNotificationsCount, and the collector, launched as a child of this coroutine, runs
     * until viewModelScope is cancelled.
     */
    internal fun enableNotificationsCounting(){
        viewModelScope.launch {
            getAppDelegate().dbRepository?.unreadNotificationsCount()
                ?.onEach { c -> collectNotificationsCount(c)}
                ?.launchIn(this)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Undoes the flag that launchInit sets to true.
        EPApplication.mainViewActive = false
    }

    /**
     * Returns null when no deep link is pending; otherwise DeepLinkHelper maps it to a menu using
     * the current user and config. The deep link is not cleared here.
     */
    internal suspend fun fromDeeplink(): MenuActionContainer? {
        val delegate = getAppDelegate()
        val menu = delegate.deepLink
            ?.let { DeepLinkHelper.menuFromDeepLink(delegate.user, delegate.config, it) }
        Log.d(TAG, "fromDeeplink()# menu: ${menu?.navData?.bundle}")
        return menu
    }
    /**
     * Picks the menu for the first non-null argument in the order meeting, rating, chat, person,
     * session; for example meeting=5 with chat="x" opens the schedule, not messages. Schedule
     * falls back to the team schedule, and for a session also to the sessions menu. Returns null
     * when config or the chosen menu is null.
     */
    internal suspend fun fromNotification(
        meeting: Long?,
        meetingIdRating: Long?,
        chat: String?,
        person: Long?,
        session: Long?
    ): MenuActionContainer? {
        val config = getAppDelegate().config
        val menu = when{
            meeting != null -> config?.appMenuSchedule ?: config?.appMenuTeamSchedule
            meetingIdRating != null ->  config?.appMenuSchedule ?: config?.appMenuTeamSchedule
            chat != null -> config?.appMenuMessages
            person != null -> config?.appMenuParticipants
            session != null -> config?.appMenuSchedule ?: config?.appMenuTeamSchedule ?: config?.appMenuSessions
            else -> null
        }
        if(menu != null){
            Log.d(TAG, "fromNotification# $menu")
        }
        return menu?.let { MenuActionContainer(it) }
    }

    /**
     * Suspends until the application has its delegate ready; every delegate access in this class
     * goes through here.
     */
    internal suspend fun getAppDelegate() = EPApplication.epApp.prepareAppDelegate()

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    private fun launchInit(){
        EPApplication.mainViewActive = true
        viewModelScope.launch {
            val delegate = getAppDelegate()
            delegate.user?.let { delegate.userLaunch(it) }
            delegate.configLiveData.onEach { c -> applyConfig(c) }.launchIn(this)
            delegate.userAccountState.onEach { s -> onUserAccountChanged(s) }.launchIn(this)
            enableStartNotificationsCounting.onEach { c -> onNotificationsEnabled(c) }.launchIn(this)
            delegate.activationFlow.onEach { a -> onMenuToggle(a) }.launchIn(this)
        }
    }

    /**
     * Builds extra arguments for the item's menu type, clears each notification field it uses,
     * merges them into menu.navData.bundle and returns the same container, changed in place. With
     * no matching data the bundle stays as it was.
     */
    private suspend fun menuAction(menu: MenuActionContainer): MenuActionContainer {
        val delegate = getAppDelegate()

        val bundle = when(menu.menu.menuType){
            ApplicationMenuType.Schedule, ApplicationMenuType.TeamSchedule -> {
                // Invite data from a DeepLinkInvite is added on every schedule selection, while
                // meeting, rating and session data are one-shot. A pending session is taken here,
                // so a later SessionsPager selection finds none.
                Bundle().also { bunFin ->
                    (delegate.deepLink as? DeepLinkInvite)?.info
                        ?.let { inviteInfo ->
                            bunFin.putAll(FlagSchedule.bundleForInviteSession(inviteInfo))
                        }
                    meetingFromNotification?.let {
                        bunFin.putAll(FlagSchedule.bundleForMeetingFromNotification(it, notificationId))
                        // Cleared so that choosing the schedule again later does not reopen the
                        // same meeting.
                        meetingFromNotification = null
                    }
                    meetingIdRatingFromNotification?.let {
                        bunFin.putAll(FlagSchedule.bundleForMeetingRatingFromNotification(it, notificationId))
                        meetingIdRatingFromNotification = null
                    }
                    sessionFromNotification?.let {
                        sessionFromNotification = null
                        bunFin.putAll(FlagSchedule.bundleForSessionFromNotification(it, notificationId))
                    }
                }
            }
            ApplicationMenuType.BriefCase -> bundleOf(ContentsListFragment.TAG_ISFAVORITE to true)
            // Only when the user's person has an exhibitor id; otherwise no arguments are added.
            ApplicationMenuType.ExhibitorProducts -> delegate.user?.person?.exhibitor
                ?.let { exId -> FlagProductsList.bundleForExhibitor(exId.toLong()) }
            ApplicationMenuType.Exhibitors -> {
                // personFromNotification is shared with the Visitors branch, so whichever of the
                // two menus is selected first consumes it.
                personFromNotification?.let {
                    personFromNotification = null
                    FlagExhibitorsList.bundleForNotification(it, notificationId)
                }
            }
            ApplicationMenuType.Visitors -> {
                personFromNotification?.let {
                    personFromNotification = null
                    FlagDelegatesList.bundleForNotification(it, notificationId)
                }
            }
            ApplicationMenuType.Messages -> {
                 chatMessageFromNotification?.let {
                    chatMessageFromNotification = null
                    bundleOf(
                        WsChatListFragment.ARG_MESSAGE to it,
                        WsChatListFragment.ARG_NOTIFICATION_ID to notificationId
                    )
                }
            }
            ApplicationMenuType.SessionsPager -> {
                sessionFromNotification?.let { s ->
                    sessionFromNotification = null
                    SessionPagerFragment.bundleForNotificationSessionById(notificationId, s)
                }
            }
            else -> null
        }
        bundle?.let { menu.navData.bundle.putAll(it) }
        return menu
    }

    /**
     * Runs menuAction off the main thread on contextDefault; the selectedMenuItem setter uses it
     * before emitting menuAction.
     */
    internal suspend fun menuActionContainer(menu: MenuActionContainer) = withContext(contextDefault){ menuAction(menu) }

    /**
     * An explicit menu wins if any item of the same type is in items, and the passed menu itself,
     * not the list's item, is returned. Otherwise the first item of menuType is used. Each request
     * is cleared only when it matched; null items gives null.
     */
    internal fun menuStartSelected(
        items: List<ApplicationMenuInterface>?,
        menu: ApplicationMenuItemBase?,
        menuType: ApplicationMenuType?
    ): MenuActionContainer? {
        if (menu != null && (items?.any { it is ApplicationMenuItemBase && it.menuType == menu.menuType } == true)) {
            Log.d(TAG, "menuStartSelected-> $menu")
            paramMenuToSelect = null
            return MenuActionContainer(menu)
        }
        if (menuType != null) {
            (items?.firstOrNull { it is ApplicationMenuItemBase && it.menuType == menuType } as? ApplicationMenuItemBase)
                ?.let {
                    paramMenuTypeToSelect = null
                    return MenuActionContainer(it)
                }
        }
        return null
    }
    /**
     * The field changes at once, but the indexes and the resulting event are produced later in a
     * coroutine. Assigning a value equal to the current one does nothing.
     */
    var selectedMenuItem: MenuActionContainer? = null
        private set(value) {
            Log.d(TAG, "selectedMenuItem: ${value?.menu?.id}, ${value?.menu?.menuType}")
            val previous = field
            field = value
            if(previous != value){

                viewModelScope.launch {

                    indexSelectedMenu = withContext(Dispatchers.Default){ selectedMenuItemIndex(value) }
                    Log.d(TAG, "index: $indexSelectedMenu")

                    indexSelectedNavbarMenu = withContext(Dispatchers.Default){ matchNavBarMenuItem(value) }
                    Log.d(TAG, "index bottom navigation: $indexSelectedNavbarMenu")

                    // A null selection still refreshes both indexes but emits no event.
                    value ?: return@launch
                    if(value.menu.menuType != ApplicationMenuType.Logout){
                        _menuAction.value = SingleEventInfo(menuActionContainer(value))
                        return@launch
                    }

                    // Logout is handled through the delegate's userLogOut instead of a menuAction
                    // event, and the screen is blocked first.
                    _blockScreen.value = true
                    val weakSelf = this@MainViewModel.weak()
                    getAppDelegate().userLogOut(
                        SelectedMenuItemAction(weakSelf, this@MainViewModel, value)
                    )
                }
            }
        }

    /**
     * Rebuilds both menus and resolves a selection. The order of steps matters: the lists are
     * published before selection so the setter's index lookups see them, and a pending link takes
     * precedence over applying a selection.
     */
    internal fun updateMenu(
        selectMenu: ApplicationMenuItemBase? = null,
        arguments: Bundle? = null,
        callback: suspend (List<ApplicationMenuInterface>) -> MenuActionContainer? = { null }
    ) {
        viewModelScope.launch {
            // Read before any suspension so every container built by this call carries the same
            // stamp.
            val menuFlag = menuColorSignature

            // Local snapshot so that source loading and the profile-menu choice use the same
            // config.
            val config = config
            val user = AppDelegate.instance.user
            val menuLists = controlledMenuPrepare.cancelPreviousThenRun { loadMenuItemsSource(config) }
            // No profile menu without a user or without an activationAction; exhibitors get the
            // company profile, other users the user profile. It is passed to updateMenuResult as
            // its second-choice selection.
            val profileMenu = if (user == null || AppDelegate.instance.activationAction == null) null
            else if (user.isExhibitor) config?.appMenuCompanyProfile else config?.appMenuUserProfile

            val m = controlledMenuUpdate.cancelPreviousThenRun {
                updateMenuResult(menuLists, selectMenu, profileMenu, arguments, callback, menuFlag)
            }
            _navBarMenuItems.value = m.navList
            _menuItems.value = m.menuList

            // When a link is pending it is emitted only if it is non-empty, its notification is
            // marked read, and it is cleared; the run block below only executes when no link was
            // pending.
            paramLinkToOpen?.let {
                Log.wtf(TAG, "LinkLinkLink#MVM ${it.link}")
                if (it.link.isNotEmpty()) {
                    _actionFromNotification.value = SingleEventInfo(ActionFromNotification.OpenLink(it.link, it.statId))
                    AppDelegate.instance.markNotificationRead(it.id, it.uuid)
                }
                paramLinkToOpen = null
            } ?: run {
                // Although the condition has three parts, only a non-null m.selectedMenu leads to
                // a selection, and it gets m.argumentsUpdated merged into its bundle.
                if (selectMenu != null || selectedMenuItem == null || m.selectedMenu != null) {
                    val menuToSelect = m.selectedMenu
                    menuToSelect?.let {
                        val x = MenuActionContainer(it)
                        x.navData.bundle.putAll(m.argumentsUpdated)
                        selectedMenuItem = x
                        enableStartNotificationsCounting.value = true
                    }
                }
            }

            m.browserMenu?.webViewUrl?.let {
                _browserLink.value = SingleEventInfo(it)
            }

            val delegate = getAppDelegate()
            // The filtering runs on Dispatchers.Default and the result becomes the delegate's list
            // of available menus.
            val list = withContext(Dispatchers.Default) { m.filterMenuItemBases() }
            delegate.availableMenuList = list
        }
    }

    /**
     * The selection is resolved in this order: requestMenu, then deepLinkMenu, then the current
     * selection, and it is dropped if its id is in neither list. Web-view items keep the current
     * selection, and with none left getExternalMenu, then the second list, then the first choose
     * one. Some menu types then turn into an external URL instead.
     */
    private suspend fun updateMenuResult(
        menu: Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>?,
        requestMenu: ApplicationMenuItemBase?,
        deepLinkMenu: ApplicationMenuItemBase?,
        requestBundle: Bundle?,
        getExternalMenu: (suspend (List<ApplicationMenuInterface>) -> MenuActionContainer?),
        colorableTime: Long,
    ): UpdateMenuContainer {
        // Holds the current selected item, not an id, taken before any resolution; it is used for
        // the web-view case and as the fallback highlight.
        val selectedMenuId = selectedMenuItem?.menu
        val allMenuList = menu?.first.orEmpty() + menu?.second.orEmpty()

        var requestMenu = requestMenu ?: deepLinkMenu ?: selectedMenuItem?.menu
        // Example: a stored selection with id 7 that is absent from the new lists becomes null, so
        // the fallback chain below picks a replacement.
        if (allMenuList.none { it is ApplicationMenuItemBase && requestMenu?.id == it.id }) {
            requestMenu = null
        }

        // Chosen before the web-view swap, so a web-view item's own bundle is still used when no
        // arguments were passed in.
        val resultBundle = requestBundle ?: requestMenu?.bundle ?: Bundle()

        var selectedWebViewMenu: WebViewMenuItem? = null
        if (requestMenu?.menuType == ApplicationMenuType.WebView &&
            (requestMenu as? WebViewMenuItem)?.webView == true
        ) {
            // web view items open on top of the currently selected menu
            selectedWebViewMenu = requestMenu as WebViewMenuItem
            // Example: tapping a web-view item while Schedule is selected returns it as
            // browserMenu and keeps Schedule as the selection.
            requestMenu = selectedMenuId
        }

        if (requestMenu == null) {
            val navData =
                getExternalMenu(allMenuList) ?:
                withContext(contextDefault) {
                    menu.menuActionFromSecond()
                } ?:
                withContext(contextDefault) {
                    menu.menuActionFromFirst()
                }
            // Arguments from the chosen fallback are added to the result bundle, which may already
            // hold caller or menu arguments.
            navData?.navData?.bundle?.let { resultBundle.putAll(it) }
            requestMenu = navData?.menu
        }

        // @ExternalScannerApp
        when (requestMenu?.menuType) {
            // Leaves through an external link only when the event's n200Config marks the lead
            // scanner as external and the user has a non-empty externalScannerUrl; otherwise the
            // screen opens as usual.
            ApplicationMenuType.UserScannedBadges,
            ApplicationMenuType.ExhibitorScannedBadges,
            ApplicationMenuType.ScannedBadges -> {
                AppDelegate.instance.event?.n200Config?.let {
                    if (it.isExternalLeadScanner == true) {
                        AppDelegate.instance.user?.externalScannerUrl?.let {
                            if (it.isNotEmpty()) {
                                requestMenu = null
                                _externalLink.value = SingleEventInfo(it)
                            }
                        }
                    }
                }
            }
            ApplicationMenuType.ExhibitorEventsList -> {
                FlagExhibitorEvents.getUrl(AppDelegate.instance.linkParams)?.let {
                    requestMenu = null
                    _externalLink.value = SingleEventInfo(it)
                }
            }
            // Unlike ExhibitorEventsList, this type is always treated as an external link, with no
            // null check on the URL.
            ApplicationMenuType.MyExhibitorEvents -> {
                val url = FlagExhibitorEvents.getMyUrl(AppDelegate.instance.linkParams)
                requestMenu = null
                _externalLink.value = SingleEventInfo(url)
            }
            // @ExternalFloorPlan
            ApplicationMenuType.Floorplan -> {
                // Opens externally only when the external floor plan is enabled and has a
                // non-empty URL; otherwise the in-app floor plan is selected.
                AppDelegate.instance.config?.floorPlanConfig?.externalFloorPlan?.let { externalFloorPlan ->
                    val url = externalFloorPlan.url
                    if (externalFloorPlan.isExternalFloorPlanEnabled == true && url?.isNotEmpty() == true) {
                        requestMenu = null
                        _externalLink.value = SingleEventInfo(url)
                    }
                }
            }
            else -> {}
        }
        // Filled in by menuListColorable; its value becomes the highlight flag of the hamburger
        // entry added below.
        val isColored = Ref.BooleanRef()
        val menuSortedListColored = withContext(contextDefault) {
            menu.menuListColorable(requestMenu, selectedMenuId, isColored, colorableTime, this@MainViewModel)
        }

        val newMenuSeparatedList = withContext(Dispatchers.Default) {
            // Only ApplicationMenuItemBase entries of the second list reach the bottom bar,
            // ordered by BottomNavigationOrderComparator.
            menu?.second?.filterIsInstance<ApplicationMenuItemBase>()
                ?.sortedWith(BottomNavigationOrderComparator())
                ?.map {
                    MenuItemContainer(
                        it,
                        colorableTime,
                        it.id == (requestMenu?.id ?: selectedMenuId?.id),
                        it.menuType?.let { type -> menuBadges[type] } ?: 0
                    )
                }.orEmpty().toMutableList()
        }

        // The hamburger entry is always appended last, after the sorted items.
        newMenuSeparatedList.add(
            MenuItemContainer(
                menu = ApplicationMenuSystemHamburger,
                colorableTime,
                isColored.element
            )
        )

        return UpdateMenuContainer(
            menuSortedListColored,
            newMenuSeparatedList,
            allMenuList,
            requestMenu,
            resultBundle,
            selectedWebViewMenu
        )
    }

    /**
     * Emits a web-view item's URL when updateMenu returns it as browserMenu.
     */
    private val _browserLink = MutableLiveData<SingleEventInfo<String>>()
    val browserLink: LiveData<SingleEventInfo<String>> = _browserLink.asLiveData()

    fun selectMenu(menu: ApplicationMenuItemBase, arguments: Bundle?) {
        Log.d(TAG, "#selectMenu# updateMenu() menu: ${menu.menuType}, arguments: $arguments")
        updateMenu(menu, arguments)
    }

    /**
     * Handles a new intent: it reads and clears the notification extras, maps the action to a
     * pending request, then resolves a target with deep link first, then notification, then
     * explicit menu or type. With no target but a pending link it rebuilds without a selection so
     * the link is emitted.
     */
    fun updateIntent(intent: Intent) {
        viewModelScope.launch {
            meetingFromNotification = intent.getLongOptionalAndClear(MainActivity.NOTIFICATION_MEETING_MAIN_ACTIVITY)
            sessionFromNotification = intent.getLongOptionalAndClear(MainActivity.NOTIFICATION_SESSION_MAIN_ACTIVITY)
            meetingIdRatingFromNotification = intent.getLongOptionalAndClear(MainActivity.NOTIFICATION_MEETING_RATING_MAIN_ACTIVITY)
            chatMessageFromNotification = intent.getStringOptionalAndClear(MainActivity.NOTIFICATION_CHATMESSAGE_MAIN_ACTIVITY)
            personFromNotification = intent.getLongOptionalAndClear(MainActivity.NOTIFICATION_PERSON_MAIN_ACTIVITY)
            // Defaults to -1 when the intent has no notification id.
            notificationId = intent.getIntExtra(MainActivity.NOTIFICATION_ID_MAIN_ACTIVITY, -1)
            intent.removeExtra(MainActivity.NOTIFICATION_ID_MAIN_ACTIVITY)
            // Taken after the removals above, so the consumed notification extras are not passed
            // on as navigation arguments.
            val bundle: Bundle = intent.extras ?: Bundle()

            when (intent.action) {
                "NOTIFICATION" -> {}
                "action.open.link.NOTIFICATION" -> intent.getStringExtra(MainActivity.NOTIFICATION_MAIN_LINK_TO_OPEN)?.let {
                    paramLinkToOpen = NotificationInfo(notificationId, intent.getStringExtra(MainActivity.NOTIFICATION_UUID), it, intent.getIntOptionalAndClear(MainActivity.NOTIFICATION_MAIN_STAT_ID))
                }
                "action.user.logout" -> paramMenuToSelect = getAppDelegate().config?.appMenuLogout
                "action.menu.select" -> {
                    paramMenuToSelect = intent.getParcelableExtra(MainActivity.ARG_MENU)
                    intent.removeExtra(MainActivity.ARG_MENU)
                }
                "open menu type from NOTIFICATION" ->  {
                    paramMenuTypeToSelect = intent.getSerializableExtra(MainActivity.ARG_NOTIFICATION_OPEN_MENU_TYPE) as? ApplicationMenuType
                    intent.removeExtra(MainActivity.ARG_NOTIFICATION_OPEN_MENU_TYPE)
                    Log.d(TAG, "updateIntent: menuTypeToSelect: $paramMenuTypeToSelect")
                }
            }

            // Uses the lists already published, so before the first rebuild this is empty and
            // menuStartSelected finds nothing.
            val availableMenu = (navBarMenuItems.value + menuItems.value).map { it.menu }

            val menuFin = fromDeeplink()
                ?.also { Log.d(TAG, "updateIntent# fromDeeplink# bundle: ${it.navData.bundle}") }
                ?: fromNotification(
                    meetingFromNotification, meetingIdRatingFromNotification, chatMessageFromNotification,
                    personFromNotification, sessionFromNotification
                ) ?: menuStartSelected(availableMenu, paramMenuToSelect, paramMenuTypeToSelect)
            Log.d(TAG, "#updateIntent# mmm: $menuFin")

            menuFin?.let {
                // The target's own arguments override intent extras with the same keys.
                bundle.putAll(it.navData.bundle)
                Log.d(TAG, "#updateIntent# updateMenu() menu: $it, arguments: $bundle")
                updateMenu(it.menu, bundle)
            } ?: paramLinkToOpen?.let { updateMenu() }
        }
    }

    /**
     * Snapshot of the delegate's config taken when the model is created; updateMenu reads it.
     */
    internal var config: Config? = AppDelegate.instance.config

    /**
     * Reads the activity's intent once in create and then drops the activity, so a later create
     * call builds a model with no launch data.
     */
    class ViewModelFactory(_activity: MainActivity) : ViewModelProvider.Factory {
        private var activity: MainActivity? = _activity

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            Log.d(TAG, "activity intent action: ${activity?.intent?.action}")
            var meeting: Long? = null
            var meetingIdRating: Long? = null
            var chatMessage: String? = null
            var person: Long? = null
            var session: Long? = null
            var notificationId: Int? = null
            var menu: ApplicationMenuItemBase? = null
            var menuType: ApplicationMenuType? = null
            var linkToOpen: NotificationInfo? = null
            activity?.intent?.let { intent ->
                when(intent.action) {
                    "action.menu.select" -> {
                        menu = intent.getParcelableExtra(MainActivity.ARG_MENU)
                        intent.removeExtra(MainActivity.ARG_MENU)
                    }
                    "action.open.link.NOTIFICATION" -> {
                        intent.getStringExtra("link to open")?.also { linkToOpen_ ->
                            intent.removeExtra("link to open")
                            // Defaults to 0 here, while the plain NOTIFICATION branch and the
                            // constructor fallback use -1.
                            val notificationId_ = intent.getIntOptionalAndClear(MainActivity.NOTIFICATION_ID_MAIN_ACTIVITY) ?: 0
                            notificationId = notificationId_
                            intent.removeExtra(MainActivity.NOTIFICATION_ID_MAIN_ACTIVITY)

                            val UUID = intent.getStringExtra(MainActivity.NOTIFICATION_UUID)
                            intent.removeExtra(MainActivity.NOTIFICATION_UUID)

                            val statId = intent.getIntOptionalAndClear("link.stat.id")
                            linkToOpen = NotificationInfo(notificationId_, UUID, linkToOpen_, statId)
                            Log.d(TAG, "ViewModelFactory: link to open: $linkToOpen")
                        }
                    }
                    "NOTIFICATION" -> {
                        meeting = intent.getLongOptionalAndClear(MainActivity.NOTIFICATION_MEETING_MAIN_ACTIVITY)
                        meetingIdRating = intent.getLongOptionalAndClear(MainActivity.NOTIFICATION_MEETING_RATING_MAIN_ACTIVITY)
                        chatMessage = intent.getStringOptionalAndClear(MainActivity.NOTIFICATION_CHATMESSAGE_MAIN_ACTIVITY)
                        session = intent.getLongOptionalAndClear(MainActivity.NOTIFICATION_SESSION_MAIN_ACTIVITY)
                        person = intent.getLongOptionalAndClear(MainActivity.NOTIFICATION_PERSON_MAIN_ACTIVITY)
                        notificationId = intent.getIntExtra(MainActivity.NOTIFICATION_ID_MAIN_ACTIVITY, -1)
                        intent.removeExtra(MainActivity.NOTIFICATION_ID_MAIN_ACTIVITY)
                    }
                    "open menu type from NOTIFICATION" ->  {
                        menuType = intent.getSerializableExtra(MainActivity.ARG_NOTIFICATION_OPEN_MENU_TYPE) as? ApplicationMenuType
                        intent.removeExtra(MainActivity.ARG_NOTIFICATION_OPEN_MENU_TYPE)
                        Log.d(TAG, "ViewModelFactory: menuTypeToSelect: $menuType")
                    }
                }
            }

            // Cleared so that the factory keeps no reference to the activity after this call.
            activity = null

            val viewModel = MainViewModel(
                notificationId ?: -1,
                meeting,
                meetingIdRating,
                chatMessage,
                person,
                menu,
                menuType,
                linkToOpen,
                session
            )
            // Flow collection starts before the class check below, which throws
            // IllegalArgumentException for a class that cannot take a MainViewModel.
            viewModel.launchInit()
            if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
                return viewModel as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
