/*
 * Hosts the main screen: a toolbar, an end-side drawer holding the menu fragment, a bottom bar
 * fragment and a content area where the chosen menu's fragment replaces the one before it. Menu
 * choices from the drawer, bottom bar, navigation bar or incoming intents go to MainViewModel
 * through selectMenu or updateIntent. The activity then reacts to the view model's LiveData by
 * logging out, relaunching LaunchActivity, switching event, showing a fragment or opening a custom
 * tab. Back presses toggle the drawer, and a second press while it is open asks before exiting.
 * While started, the activity sits in AppDelegate's synchronization set, and companion helpers
 * build the intents that notifications and other screens use to reach it.
 */
package com.teldelor.demo.main

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.FinishActivitiesState
import com.teldelor.demo.app.FinishStackActivityAction
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.databinding.ActivityMainBinding
import com.teldelor.demo.dialogs.AlertDialogFragment
import com.teldelor.demo.feature.core.flags.FlagExhibitorProfile
import com.teldelor.demo.feature.core.flags.FlagSchedule
import com.teldelor.demo.interfaces.DrawerControllerEnableMenuInterface
import com.teldelor.demo.interfaces.RequestPermissionListener
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.demo.main.menu.MainMenuFragment
import com.teldelor.demo.main.menu.MenuActionContainer
import com.teldelor.demo.main.menu.MenuBottomFragment
import com.teldelor.demo.main.menu.MenuItemContainer
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.models.menu.ApplicationMenuSystemHamburger
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.models.menu.Section
import com.teldelor.demo.models.config.TitleMenuUppercase
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.services.SynchroBoundedService
import com.teldelor.demo.tools.utils.links.LocalLinkFabric
import com.teldelor.demo.ui.activityBinding
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.equalBundle
import com.teldelor.demo.tools.extension.fromHtml
import com.teldelor.libraries.utils.extension.hideKeyboard
import com.teldelor.libraries.utils.extension.openInIntent
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Acts as its own drawer controller, dialog listener, bottom-bar and navigation-bar listener, and
 * permission requester, so the fragments and dialogs it hosts call back into it directly.
 */
class MainActivity :
    BaseCheckAuthActivity(),
    DrawerControllerEnableMenuInterface,
    AlertDialogFragment.AlertDialogListener,
    MenuBottomFragment.MenuBarInteraction,
    NavigationBarView.OnItemSelectedListener,
    RequestPermissionListener {

    /**
     * The factory receives this activity, so the view model is built with the activity as its
     * context.
     */
    private val viewModel: MainViewModel by viewModels { MainViewModel.ViewModelFactory(this) }

    private val binding: ActivityMainBinding by activityBinding(R.layout.activity_main)

    /**
     * Cleared by chooseEvent and logOut just before the activity leaves.
     */
    private var enableStartPeriodicSynchro = true
    private val navController by lazy { findNavController(R.id.navFragment) }
    private val toUpperConfig: TitleMenuUppercase = AppDelegate.instance.commonSettings.titleUppercase
    private val badgeColorBg by lazy { ContextCompat.getColor(this, R.color.badge_background) }

    /**
     * Implemented by a caller that needs the camera; onRequestPermissionsResult calls it only with
     * a granted result.
     */
    interface OnCameraPermissionInterface {
        fun didCameraPermissionAccepted(accepted: Boolean)
    }

    /**
     * Cleared after one granted CAMERA result is delivered, so the callback fires at most once per
     * assignment.
     */
    private var onCameraPermissionListener: OnCameraPermissionInterface? = null
    private var hamburgerMenu: MenuItem? = null

    private var serviceConnection: ServiceConnection? = null
    private var isServiceBounded = false
    private var synchroService: SynchroBoundedService? = null

    /**
     * Set when back opens the drawer and reset when the drawer closes. While it is true, the next
     * back press with the drawer open shows the exit dialog.
     */
    private var readyToCloseApp = false

    private var currentFragmentTitle: String? = null
    /**
     * Compared by item id in onNavigationItemSelected to skip reselecting the current navigation
     * item.
     */
    private var lastMenuItem: MenuItem? = null

    /**
     * Indexed by a navigation item's order in onNavigationItemSelected; a null list or a missing
     * index selects nothing.
     */
    private var navBarMenuList: List<MenuItemContainer>? = null

    /**
     * Enabled from creation, so back never reaches the default handler. Leaving goes only through
     * the exit dialog.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // While a deep link carries activation info, the press is consumed and nothing
            // happens.
            AppDelegate.instance.deepLink?.activationInfo ?: run {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    if (readyToCloseApp) {
                        readyToCloseApp = false
                        // The dialog is shown and the drawer still closes in the following step,
                        // so the user answers with the drawer shut.
                        exit()
                    }

                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                } else {
                    // The first press with the drawer shut only opens it and arms readyToCloseApp
                    // for the next press.
                    readyToCloseApp = true
                    binding.drawerLayout.openDrawer(GravityCompat.END)
                }
            }
        }
    }

    /**
     * Finishes first, then asks AppDelegate for the event chooser, so this screen is not left
     * under it.
     */
    private fun chooseEvent() {
        enableStartPeriodicSynchro = false
        finish()
        AppDelegate.instance.chooseEventLaunchActivity()
    }

    /**
     * Confirming finishes the activity; declining just dismisses the dialog.
     */
    private fun exit() {
        val alertDialog = AlertDialog.Builder(this).create()
        alertDialog.setTitle("Exit")
        alertDialog.setMessage(getString(R.string.confirm_quit))
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            getString(R.string.yes)
        ) { _: DialogInterface?, _: Int ->
            finish()
        }
        alertDialog.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            getString(R.string.no)
        ) { _: DialogInterface?, _: Int ->
            alertDialog.dismiss()
        }
        alertDialog.setIcon(R.mipmap.ic_launcher)
        alertDialog.show()
    }

    private fun logOut() {
        enableStartPeriodicSynchro = false
        // The user is stopped every time. LaunchActivity is started only when the config enables
        // start login, and it is passed needToBack = false.
        AppDelegate.instance.userStop()
        if (AppDelegate.instance.config?.startLoginEnable == true) {
            startLaunchActivity(needToBack = false)
        }
    }

    private fun onCriticalUpdate() {
        // Tagged with TAG_DIALOG_FRAGMENT_UPDATE so onConfirm and onAlertDialogDismiss can
        // recognise it. Dismissing it finishes the activity, while confirming opens a store page.
        val dialog = AlertDialogFragment.newInstance(
            this,
            R.string.dialog_critical_update,
            null, null,
            R.string.dialog_update_button
        )
        dialog.show(supportFragmentManager, TAG_DIALOG_FRAGMENT_UPDATE)
    }

    private fun openCustomTab(path: String) {
        val uri = path.toUri()
        // Only the toolbar colour is customised, taken from ColorManager.color1.
        val customTabsIntent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ColorManager.color1).build()
            )
            .build()
        customTabsIntent.launchUrl(this, uri)
    }

    /**
     * @param container for navData and menu to show
     */
    private fun showActionFragment(container: MenuActionContainer) {
        val fr = container.navData.actionFragment
        if (fr != null) {
            val currentFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_CURRENT)
            // Starts from the fragment's own arguments, or an empty bundle. The navData bundle is
            // laid over it, so its keys replace any existing ones with the same name.
            val bundle: Bundle? = when (fr.arguments) {
                null -> Bundle()
                else -> fr.requireArguments()
            }

            bundle!!.putAll(container.navData.bundle)
            // True only when the current fragment has the same class and equal arguments. For
            // example, a current fragment of class A with {id=5} against a new A with {id=5} gives
            // true and no replace; {id=6}, or a different class, gives false.
            val equalsBundle = when {
                currentFragment == null || currentFragment.javaClass != fr.javaClass -> false
                (currentFragment.arguments ?: Bundle()).equalBundle(bundle) -> true
                else -> false
            }

            // Skipping the replace when nothing changed keeps the visible fragment and its state
            // instead of recreating an identical screen.
            if (currentFragment == null || !equalsBundle) {
                fr.arguments = bundle
                // Tagged FRAGMENT_TAG_CURRENT so the next call can find it for the comparison
                // above.
                supportFragmentManager.commit {
                    replace(
                        R.id.navFragment,
                        fr,
                        FRAGMENT_TAG_CURRENT
                    )
                }
            }

            // The drawer closes whether or not the fragment was replaced.
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                binding.drawerLayout.closeDrawer(GravityCompat.END)
            }
        }

        // Runs even when navData has no fragment, so the title always follows the chosen menu.
        supportActionBar?.title = container.menu.title?.fromHtml()
    }

    /**
     * Defaults mean no login and allow returning to main. The Login menu passes needLogin = true,
     * logOut passes needToBack = false, and UnAuthorizedAccess uses both defaults.
     */
    private fun startLaunchActivity(needLogin: Boolean = false, needToBack: Boolean = true) {
        finish()
        val intent = Intent(this@MainActivity, LaunchActivity::class.java)
        intent.putExtra(LaunchActivity.TAG_START_LOGIN, needLogin)
        intent.putExtra(LaunchActivity.TAG_BACK_TO_MAIN, needToBack)
        // CLEAR_TOP together with NEW_TASK clears activities above LaunchActivity in the task.
        val flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.flags = flags
        startActivity(intent)
    }

    private fun tryToStartServiceSynchronization() {
        // Paired with removeActivityFromSynchroSet in onStop, so the activity is in the set only
        // while started.
        AppDelegate.instance.addActivityToSynchroSet(this)
    }

    override fun handleStackFinishAction(action: FinishStackActivityAction) {
        when (action) {
            FinishStackActivityAction.None -> { /* no action */
            }
            is FinishStackActivityAction.MeetingCreated -> {
                AppDelegate.instance.config?.let { config ->
                    val scheduleMenu =
                        config.appMenuSchedule ?: config.appMenuTeamSchedule
                    if (scheduleMenu != null) {
                        val bundle = bundleOf()
                        // Without a date the schedule opens with an empty bundle.
                        action.date?.let {
                            bundle.putAll(
                                FlagSchedule.bundleForShowMeetingsForDate(it, true)
                            )
                        }

                        // Goes through the companion openMenu, so this activity receives it as an
                        // ACTION_MENU_SELECT intent in onNewIntent.
                        openMenu(this, scheduleMenu, ApplicationMenuType.SessionsPager, bundle)
                    }
                }
                // Reset to None after handling, even when config is null, so the same action is
                // not handled twice.
                AppDelegate.instance.finishStackActivitiesAction.value = FinishStackActivityAction.None
            }
        }
    }

    /**
     * True while the drawer is open.
     */
    override fun hideOptionsMenu() = binding.drawerLayout.isDrawerOpen(GravityCompat.END)

    override fun onAlertDialogDismiss(dialog: AlertDialogFragment) {
        // Only the critical-update dialog is handled; dismissing it finishes the activity, since
        // the app is not to be used without the update.
        when (dialog.tag) {
            TAG_DIALOG_FRAGMENT_UPDATE -> {
                finish()
            }
        }
    }

    override fun onConfirm(dialog: DialogFragment, isDismissed: Boolean, prompt: String?) {
        when (dialog.tag) {
            TAG_DIALOG_FRAGMENT_UPDATE -> {
                val uri = "market://details?id=com.example.events.app1".toUri()
                uri.openInIntent(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppDelegate.instance.analyticManager.sendTimingAnalytic("/main")

        window.allowEnterTransitionOverlap = false
        window.allowReturnTransitionOverlap = false

        setSupportActionBar(binding.toolbar)

        // Results arrive in onRequestPermissionsResult under REQUEST_PERMISSIONS.
        AppDelegate.instance.checkStoragePermissionGranted(this, REQUEST_PERMISSIONS)

        val currentFragment =
            supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_MENU)
        // Added only when no fragment with this tag exists, so recreation reuses the restored menu
        // fragment instead of stacking a second one.
        if (currentFragment == null) {
            supportFragmentManager.commit {
                add(
                    R.id.menu_container_view,
                    MainMenuFragment(),
                    TAG_FRAGMENT_MENU
                )
            }
        }

        val bottomFragment =
            supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_MENU_BOTTOM)
        // Same check for the bottom bar, so a restored instance is kept.
        if (bottomFragment == null) {
            supportFragmentManager.commit {
                replace(
                    R.id.menu_bottom_container,
                    MenuBottomFragment(),
                    TAG_FRAGMENT_MENU_BOTTOM
                )
            }
        }

        // Used as a drawer listener that keeps the title, keyboard and options menu in step with
        // the drawer.
        val toggle = object : ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            null,
            R.string.drawer_open,
            R.string.title_activity_launch
        ) {
            // Closing disarms the back-to-exit state and restores the selected menu's title.
            override fun onDrawerClosed(view: View) {
                readyToCloseApp = false
                supportActionBar?.title = viewModel.selectedMenuItem?.menu?.title?.fromHtml()
                hideKeyboard(binding.root)

                // Rebuilds the options menu so hideOptionsMenu is evaluated for the new drawer
                // state.
                invalidateOptionsMenu()
            }

            override fun onDrawerOpened(drawerView: View) {
                hideKeyboard(binding.root)
                invalidateOptionsMenu()

                supportActionBar?.run {
                    // While the drawer is open, the title shows the event rather than the selected
                    // menu.
                    title = AppDelegate.instance.event?.title?.fromHtml()?.toString()
                }
            }
        }
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        // disable the screen while the view model blocks it
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted runs the collection only while the activity is at least started.
            viewModel.blockScreen
                .onEach {
                    binding.root.isEnabled = !it
                }.launchIn(this)
        }

        viewModel.actionFromNotification.observe(this) { data ->
            data?.getInfoOrNull()?.let {
                when (it) {
                    is ActionFromNotification.Account -> {
                        // Owners of an account open the exhibitor profile by account id; everyone
                        // else opens the contact profile by id.
                        if (it.account.account.exhibitorRole == ExhibitorRole.Owner) {
                            FlagExhibitorProfile.showExhibitorProfileByAccountId(this, it.account.accountId)
                        } else {
                            EditContactActivity.showProfileBy(this, it.account.id)
                        }
                    }
                    is ActionFromNotification.Meeting -> Unit
                    is ActionFromNotification.OpenLink -> {
                        // The event's web URL is passed with the link and its stat id, so
                        // LocalLinkFabric can resolve it against the event.
                        LocalLinkFabric.openNotificationLink(
                            this,
                            AppDelegate.instance.event?.webUrl,
                            it.link,
                            it.statId
                        )
                    }
                    else -> Unit
                }
            }
        }

        viewModel.menuAction.observe(this) { data ->
            data?.getInfoOrNull()?.let {
                // Logout, Login and ChooseEvent leave this screen; every other menu type shows a
                // fragment in the content area.
                when (it.menu.menuType) {
                    ApplicationMenuType.Logout -> logOut()
                    ApplicationMenuType.Login -> startLaunchActivity(true)
                    ApplicationMenuType.ChooseEvent -> chooseEvent()
                    else -> showActionFragment(it)
                }
            }
        }

        // External links also close the drawer, because they are chosen from the menu.
        viewModel.externalLink.observe(this) { data ->
            data?.getInfoOrNull()?.let { link ->
                openCustomTab(link)
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                }
            }
        }

        // Browser links open without touching the drawer.
        viewModel.browserLink.observe(this) { data ->
            data?.getInfoOrNull()?.let { link ->
                openCustomTab(link)
            }
        }

        // Registered with this activity as lifecycle owner, so the dispatcher drops it when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onFinishByState(state: FinishActivitiesState) {
        // Logged to Crashlytics before acting, so a crash report shows which state finished the
        // screen.
        FirebaseCrashlytics.getInstance().log("$this -> onFinishByState($state")
        when (state) {
            // CriticalUpdate shows the blocking update dialog, UnAuthorizedAccess relaunches
            // LaunchActivity with defaults, and every other state is ignored.
            FinishActivitiesState.CriticalUpdate -> onCriticalUpdate()
            FinishActivitiesState.None -> Unit
            FinishActivitiesState.UnAuthorizedAccess -> startLaunchActivity()
            else -> Unit
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // openMenu and selectMenu use CLEAR_TOP, so a running instance gets their intents here,
        // and the view model decides what to select.
        viewModel.updateIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // Registration happens on each start, matching removal in onStop.
        tryToStartServiceSynchronization()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        AppDelegate.instance.removeActivityFromSynchroSet(this)
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_PERMISSIONS -> {
                // Counts granted permissions. Storage and media permissions count when granted,
                // and camera counts only when a listener is waiting and the result is granted.
                var granted = 0
                for (i in permissions.indices) {
                    when (permissions[i]) {
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                granted++
                            }
                        }
                        Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES -> {
                            // For the media permissions the index is bounds-checked before
                            // grantResults is read.
                            if (grantResults.isNotEmpty() && grantResults.size > i && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                granted++
                            }
                        }
                        Manifest.permission.CAMERA -> {
                            val listener = onCameraPermissionListener
                            if (listener != null && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                listener.didCameraPermissionAccepted(
                                    grantResults[i] == PackageManager.PERMISSION_GRANTED
                                )
                                onCameraPermissionListener = null
                                granted++
                            }
                        }
                    }
                }

                // An empty result, as from a cancelled request, leaves onRequestFinish in place.
                // Otherwise it runs only if every permission was granted, then is cleared. For
                // example, 2 permissions with 2 granted invoke it, but 2 with 1 granted drop it.
                if (permissions.isNotEmpty()) {
                    if (granted == permissions.size) {
                        onRequestFinish?.invoke()
                    }
                    onRequestFinish = null
                }
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Item id 0 is the hamburger entry and toggles the drawer instead of selecting a menu.
            0 -> { // hamburger menu
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                } else {
                    binding.drawerLayout.openDrawer(GravityCompat.END)
                }
            }
            else -> {
                // избегаем пересоздание одного и того же окна
                if (lastMenuItem?.itemId != item.itemId) {
                    // The item's order is used as the index into navBarMenuList; getOrNull yields
                    // null past the end, and then nothing is selected.
                    val container = navBarMenuList?.getOrNull(item.order)
                    val menu = container?.menu as? ApplicationMenuItemBase
                    menu?.let {
                        viewModel.selectMenu(it, null)
                    }
                } else {
                    // Reselecting the current item only closes the drawer.
                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                }
            }
        }

        return true
    }

    override fun onSelectBottomBarMenu(item: MenuItemContainer) {
        // The hamburger toggles the drawer. A real menu closes the drawer first and then asks the
        // view model to select it; other menu kinds are ignored.
        when (item.menu) {
            is ApplicationMenuSystemHamburger -> {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                } else {
                    binding.drawerLayout.openDrawer(GravityCompat.END)
                }
            }
            is ApplicationMenuItemBase -> {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                }

                viewModel.selectMenu(item.menu as ApplicationMenuItemBase, null)
            }
        }
    }

    override fun updateColors() {
        super.updateColors()
    }

    /**
     * Set by requestWriteExternalPermission while a request is pending, and consumed in
     * onRequestPermissionsResult.
     */
    private var onRequestFinish: (() -> Unit)? = null

    override fun requestWriteExternalPermission(onFinish: (() -> Unit)?) {
        // If storage access is already granted, the callback runs at once; otherwise it waits for
        // the permission result.
        if (AppDelegate.instance.checkStoragePermissionGranted(this, REQUEST_PERMISSIONS)) {
            onFinish?.invoke()
        } else {
            onRequestFinish = onFinish
        }
    }

    companion object {
        private const val TAG_FRAGMENT_MENU = "menu.fragment"
        private const val TAG_FRAGMENT_MENU_BOTTOM = "menu.bottom.fragment"

        private const val FRAGMENT_TAG_CURRENT = "current_fragment"

        const val EXTERNAL_BOTTOM_NAVIGATION_ITEM_LIMIT = 4

        const val NOTIFICATION_ACTION_OPEN_MENU_TYPE = "open menu type from NOTIFICATION"
        const val NOTIFICATION_ACTION_OPEN_LINK = "action.open.link.NOTIFICATION"
        const val ACTION_MENU_SELECT = "action.menu.select"
        const val ACTION_MENU_TYPE_SELECT = "action.menu.type.select"
        const val ACTION_USER_LOGOUT = "action.user.logout"

        private const val DRAWER_SECTION = "menu section"
        private const val DRAWER_ITEM_ID = "drawer_item_id"

        const val NOTIFICATION_ACTION_MAIN_ACTIVITY = "NOTIFICATION"
        const val NOTIFICATION_MAIN_STAT_ID = "link.stat.id"
        const val NOTIFICATION_MAIN_LINK_TO_OPEN = "link to open"

        /**
         * With a menu, starts this activity with ACTION_MENU_SELECT, the menu under ARG_MENU and
         * any extra bundle merged in. Without a menu, it opens the service-menu screen for
         * menuType, but only when hidden-menu links are enabled. A null context does nothing.
         */
        fun openMenu(
            context: Context?,
            menu: ApplicationMenuItemBase?,
            menuType: ApplicationMenuType?,
            bundle: Bundle?
        ) {
            if (menu != null) {
                context?.let {
                    Intent(it, MainActivity::class.java).apply {
                        this.action = ACTION_MENU_SELECT
                        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity, which then
                        // receives the intent in onNewIntent.
                        this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        this.putExtra(ARG_MENU, menu)

                        bundle?.let {
                            putExtras(it)
                        }
                    }.run {
                        it.startActivity(this)
                    }
                }
            } else if (AppDelegate.instance.commonSettings.enableHandleLinkHiddenMenu) {
                // check for menu type
                menuType?.let {
                    context?.let {
                        ServiceMenuFragmentActivity.openServiceMenu(it, menuType, bundle)
                    }
                }
            }
        }

        @JvmStatic
        fun selectMenu(context: Context, menu: ApplicationMenuItemBase) {
            AppDelegate.instance.config?.menu?.let { listMenu ->
                for (i in 0 until listMenu.size) {
                    // Entries that are not a Section are skipped.
                    val section: Section = listMenu[i] as? Section ?: continue

                    val menuItems =
                        section.getMenuItems(AppDelegate.instance.commonSettings.titleUppercase)

                    // A section whose item list is null is skipped, and an index of -1 means the
                    // menu is not in that section.
                    val index = menuItems?.indexOf(menu) ?: continue
                    if (index > -1) {
                        // One activity start is made for each section that contains the menu.
                        Intent(context, MainActivity::class.java).apply {
                            this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            // The receiver gets the section position, the item index within
                            // that section and the menu, which the view model selects.
                            this.putExtra(DRAWER_SECTION, i)
                            this.putExtra(DRAWER_ITEM_ID, index)
                            this.putExtra(ARG_MENU, menu)
                            this.action = ACTION_MENU_SELECT
                            context.startActivity(this)
                        }
                    }
                }
            }
        }

        /**
         * Request code shared by checkStoragePermissionGranted and the matching branch in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_PERMISSIONS = 256

        private val TAG = MainActivity::class.java.simpleName
        /**
         * Built from the class's simple name, so it depends on that name.
         */
        private val TAG_DIALOG_FRAGMENT_UPDATE = TAG + ".critical.update"

        private val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked), // unchecked
            intArrayOf(android.R.attr.state_checked) // checked
        )

        val NOTIFICATION_MEETING_MAIN_ACTIVITY = TAG + ".notification.MEETING"
        val NOTIFICATION_MEETING_RATING_MAIN_ACTIVITY =
            TAG + ".notification.MEETING.rating"
        val NOTIFICATION_CHATMESSAGE_MAIN_ACTIVITY = "$TAG.notification.CHATMESSAGE"
        val NOTIFICATION_PERSON_MAIN_ACTIVITY = "$TAG.notification.PERSON"
        val NOTIFICATION_SESSION_MAIN_ACTIVITY = "$TAG.notification.SESSION"
        val NOTIFICATION_ID_MAIN_ACTIVITY = "$TAG.notification.id"
        val NOTIFICATION_UUID = "$TAG.notification.uuid"

        /**
         * Uses CLEAR_TOP with the NOTIFICATION action. Each optional id is put as given, null
         * included, so a receiver must allow missing values.
         */
        fun intentFromNotification(
            context: Context,
            id: Int,
            meeting: Long? = null,
            meetingIdRating: Long? = null,
            person: Long? = null,
            chatMessage: String? = null,
            session: Long? = null
        ): Intent {
            return Intent(context, MainActivity::class.java).apply {
                this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                this.action = NOTIFICATION_ACTION_MAIN_ACTIVITY
                this.putExtra(NOTIFICATION_ID_MAIN_ACTIVITY, id)
                this.putExtra(NOTIFICATION_MEETING_MAIN_ACTIVITY, meeting)
                this.putExtra(NOTIFICATION_MEETING_RATING_MAIN_ACTIVITY, meetingIdRating)
                this.putExtra(NOTIFICATION_PERSON_MAIN_ACTIVITY, person)
                this.putExtra(NOTIFICATION_CHATMESSAGE_MAIN_ACTIVITY, chatMessage)
                this.putExtra(NOTIFICATION_SESSION_MAIN_ACTIVITY, session)
            }
        }

        /**
         * Unlike the other notification builders, sets no intent flags.
         */
        fun intentForNotificationLink(context: Context, id: Int, uuid: String?, link: String?, statId: Int): Intent {
            return Intent(context, MainActivity::class.java).apply {
                this.action = NOTIFICATION_ACTION_OPEN_LINK
                this.putExtra(NOTIFICATION_ID_MAIN_ACTIVITY, id)
                this.putExtra(NOTIFICATION_UUID, uuid)
                this.putExtra(NOTIFICATION_MAIN_LINK_TO_OPEN, link)
                this.putExtra(NOTIFICATION_MAIN_STAT_ID, statId)
            }
        }

        val ARG_NOTIFICATION_OPEN_MENU_TYPE = "$TAG.notification.open menu type"
        fun intentOpenMenuFromNotification(
            context: Context,
            id: Int?,
            uuid: String?,
            menuType: ApplicationMenuType?
        ): Intent {
            // Carries the menu type to open under ARG_NOTIFICATION_OPEN_MENU_TYPE, together with
            // the notification id and uuid.
            return Intent(context, MainActivity::class.java).apply {
                this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                this.action = NOTIFICATION_ACTION_OPEN_MENU_TYPE
                this.putExtra(NOTIFICATION_ID_MAIN_ACTIVITY, id)
                this.putExtra(NOTIFICATION_UUID, uuid)
                this.putExtra(ARG_NOTIFICATION_OPEN_MENU_TYPE, menuType)
            }
        }

        /**
         * Extra key for the menu, written by openMenu and selectMenu.
         */
        val ARG_MENU = "$TAG.menu"
    }
}
