/*
 * Hosts a multi-step meeting-request wizard and the companion entry points that open it. The
 * overloads taking an id or an AccountEntity load the full Account from Room on the IO dispatcher
 * and then, back on Main, call the Account-based overloads. The permission-checked path either
 * opens a regular meeting or shows a type-selection dialog. The activity hosts a Navigation graph,
 * observes view-model LiveData to drive the progress bar, screen changes and header, and sends
 * each Next click to the view model with the current destination id. Error dialogs report their
 * buttons back through DismissListener to clearAction or invokeAction.
 */
package com.teldelor.demo.meeting.wizard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.FinishStackActivityAction
import com.teldelor.demo.databinding.ActivityMeetingWizardBinding
import com.teldelor.demo.dialogs.InfoDialogFragment
import com.teldelor.demo.meeting.MeetingType
import com.teldelor.demo.meeting.dialog.MeetingTypeSelectDialog
import com.teldelor.demo.models.config.permissions.PermissionEnum
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.extension.isEnableMeeting
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.bold
import com.teldelor.libraries.utils.extension.hideKeyboard
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.helpers.ColorStatesHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements InfoDialogFragment.DismissListener so the dialog shown by showError can report its
 * positive and negative buttons to this activity.
 */
class MeetingWizardActivity : BaseCheckAuthActivity(), InfoDialogFragment.DismissListener {

    companion object {
        private val TAG = MeetingWizardActivity::class.java.simpleName
        /**
         * Extra keys are prefixed with the class simple name, so they cannot collide with keys
         * from other screens; the view-model factory receives the whole extras bundle.
         */
        val TAG_MEETING = "$TAG.meeting"
        private const val TAG_DIALOG_MEETING_TYPE = "dialog.meeting.type"
        val ARG_REQUEST_ACCOUNT = "$TAG.account"
        val ARG_REQUEST_TYPE = "$TAG.type"
        internal val TAG_FRAGMENT_ERROR = "$TAG.error.fragment"

        // Single entry point: checks permissions and cross-constraints (e.g. attendee vs. exhibitor)
        // before reaching the wizard.
        fun FragmentActivity.startMeetingWizard(contact: Account, disabledCallback: (() -> Unit)? = null) {
            // If any check fails, only the optional callback runs and no wizard or dialog is
            // opened.
            if (!checkEnableMeeting(contact)) {
                disabledCallback?.invoke()
                return
            }
            // Offer the meeting-type choice dialog only when both accounts' categories allow table meetings
            // and meeting wizard is enabled in config. Falls through to a regular meeting otherwise.
            val isMeetingTypeEnable =
                    contact.visitorCategory?.enableTableMeetings
                            ?: contact.exhibitor?.category?.enableTableMeetings
                            ?: false
            // The same lookup is done for the logged-in user. The visitor category's flag wins,
            // and the exhibitor category is consulted only when that flag or category is null. No
            // user or no category yields false.
            val isMyEnableTableMeetings =
                    AppDelegate.instance.user
                            ?.account
                            ?.let {
                                it.visitorCategory?.enableTableMeetings
                                        ?: it.exhibitor?.category?.enableTableMeetings
                            }
                            ?: false

            val enabledMeetingWizard =
                    AppDelegate.instance.config?.meetingConfig?.enableMeetingWizard ?: false

            // All three flags must be true to offer the choice. For example, with the config flag
            // true, the contact flag true and the user's own flag false, the user goes straight to
            // a regular meeting.
            if (!enabledMeetingWizard || !isMeetingTypeEnable || !isMyEnableTableMeetings) {
                startMeetingWizard(contact, MeetingType.Regular)
            } else {
                val dialog = MeetingTypeSelectDialog.create(contact)
                dialog.show(supportFragmentManager, TAG_DIALOG_MEETING_TYPE)
            }
        }

        fun FragmentActivity.startMeetingWizard(id: Long, disabledCallback: (() -> Unit)? = null) {
            // The activity is read through the weak delegate only after the database lookup. If
            // that yields null, nothing is started. The coroutine scope is created ad hoc and is
            // not tied to any lifecycle.
            val weakActivity by this.weak()
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                val account = withContext(Dispatchers.IO) {
                    AppDelegate.instance.dbRoom.accountDao().getAccount(id)
                }
                // An id that is not found in the database ends silently here, and disabledCallback
                // is not invoked in that case.
                account?.let {
                    weakActivity?.let { activity ->
                        activity.startMeetingWizard(it, disabledCallback)
                    }
                }
            }
        }

        /**
         * Reloads the full Account for the entity's id, then goes through the permission-checking
         * overload.
         */
        fun FragmentActivity.startMeetingWizard(contact: AccountEntity, disabledCallback: (() -> Unit)? = null) {
            val weakActivity by this.weak()
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                val accountHelper = withContext(Dispatchers.IO) {
                    AppDelegate.instance.dbRoom.accountDao().getAccount(contact.id)
                }
                weakActivity?.let {
                    accountHelper?.let { account -> it.startMeetingWizard(account, disabledCallback) }
                }
            }
        }

        /**
         * Unlike the callback variant, this one skips checkEnableMeeting and opens the wizard
         * directly with the given type.
         */
        fun FragmentActivity.startMeetingWizard(contact: AccountEntity, meetingType: MeetingType) {
            val weakActivity by this.weak()
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                val accountHelper = withContext(Dispatchers.IO) {
                    AppDelegate.instance.dbRoom.accountDao().getAccount(contact.id)
                }
                weakActivity?.let {
                    accountHelper?.let { account -> it.startMeetingWizard(account, meetingType) }
                }
            }
        }

        fun FragmentActivity.startMeetingWizard(contact: Account, meetingType: MeetingType) {
            // The type is cast to Parcelable so that putExtra resolves to the Parcelable overload.
            val intent = Intent(this, MeetingWizardActivity::class.java).apply {
                putExtra(ARG_REQUEST_ACCOUNT, contact)
                putExtra(ARG_REQUEST_TYPE, meetingType as Parcelable)
            }
            // A negative request code means no result is delivered back to the caller's
            // onActivityResult.
            startActivityForResult(intent, -1, null)
        }

        /**
         * Opens the wizard for an existing MeetingDbModel and returns its result under the
         * caller's requestCode. No account or type extras are set on this path.
         */
        fun Activity.startMeetingWizardForResult(model: MeetingDbModel, requestCode: Int) {
            val intent = Intent(this, MeetingWizardActivity::class.java).apply {
                putExtra(TAG_MEETING, model)
            }
            startActivityForResult(intent, requestCode, null)
        }

        /**
         * Every condition must hold, and evaluation stops at the first false one. The logged-in
         * check runs first, so the later comparisons never see a missing account id.
         */
        private fun checkEnableMeeting(account: Account): Boolean {
            val user = AppDelegate.instance.user
            val myAccountId = user?.accountId
            val myExhibitorId = user?.account?.exhibitor?.id
            val permissions = AppDelegate.instance.config?.userPermissions

            // Scanned contacts may be met even without the meeting permission
            val isScannedAccount = AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.value?.contains(account.accountId) ?: false

            // User must be logged in to make meeting request
            return (myAccountId != null) &&

                    // You cannot make meeting request with yourself
                    (account.accountId != myAccountId) &&

                    // If logged in user is exhibitor,
                    // you cannot make meeting request with your own employees
                    ((myExhibitorId == null) || (myExhibitorId != account.exhibitorId)) &&

                    // If other user disabled his own meeting requests, then you should not see any option of meeting requests
                    account.personalMeetingEnable &&

                    // If permission has declined meeting persmission, then you should not see the option of meeting requests
                    // but permit to allow be able to create meeting with disabled contacts,
                    // those who are scanned or exchanged cards
                    (isScannedAccount || account.isEnableMeeting(permissions)) &&

                    // If general setting of specific account category forbids meetings, then you should not see any option of meeting requests
                    (user?.account?.account?.memberMeetingsAllowed == true && account.account.memberMeetingsAllowed)
        }
    }

    internal lateinit var binding: ActivityMeetingWizardBinding
    /**
     * The factory receives the launch extras, so the view model is built from whichever of the
     * account/type or meeting extras the caller put there.
     */
    internal val viewModel : MeetingWizardViewModel by viewModels {
        MeetingWizardViewModel.ViewModelFactory(intent?.extras)
    }

    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Lazy because binding exists only after onCreate inflates it; reading this value earlier
     * would fail on the uninitialized lateinit.
     */
    internal val strokeColor by lazy {
        ContextCompat.getColor(binding.root.context, R.color.logo_stroke)
    }

    private val exhibitorRadius by lazy {
        binding.root.resources.getDimension(R.dimen.logo_exhibitor_radius)
    }
    private val imageRadius by lazy {
        binding.root.resources.getDimension(R.dimen.logo_radius)
    }

    private val disabledBgColor by lazy {
        ContextCompat.getColor(this, R.color.button_disabled_background)
    }
    private val disabledTextColor by lazy {
        ContextCompat.getColor(this, R.color.button_disabled_text)
    }

    override fun handleStackFinishAction(action: FinishStackActivityAction) {
        "handleStackFinishAction#action: $action"
        when (action) {
            is FinishStackActivityAction.MeetingCreated -> {}
            FinishStackActivityAction.None -> {}
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMeetingWizardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // Assumes the layout contains a NavHostFragment with this id; the cast throws if it does
        // not.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_meeting_wizard) as NavHostFragment
        navController = navHostFragment.navController

        // With no top-level destinations, the toolbar shows the Up arrow on every screen,
        // including the start destination. The fallback listener handles Up when the graph has
        // nothing to pop.
        val topLevelDestinations : Set<Int> = emptySet()
        appBarConfiguration =
            AppBarConfiguration
                .Builder(topLevelDestinations)
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener {
                    onSupportNavigateUp()
                }
                .build()

        setupActionBarWithNavController(navController, appBarConfiguration)

        // Collection restarts each time the activity resumes and is cancelled when it leaves
        // RESUMED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeViewModel(this)
            }
        }

        // A null list is treated as still loading, and any non-null list, even an empty one, hides
        // the spinner.
        viewModel.daysList.observe(this) {
            when (it) {
                null -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                else -> binding.progressBar.visibility = View.GONE
            }
        }
        viewModel.nextActionFragment.observe(this) {
            // The value -1 means leave the wizard through back handling. Any other value is passed
            // to NavController.navigate as an action or destination id.
            it.infoOrNull?.let { action ->
                if (action == -1) onBackPressed()
                else navController.navigate(action)
            }
        }
        viewModel.showAccount.observe(this) {
            // Placeholders default to shown when no config is loaded.
            val imagePlaceholders = AppDelegate.instance.config?.showImagePlaceholders ?: true
            it?.let {
                binding.imageWrap.isVisible = imagePlaceholders
                // Person images use the logo radius, while other accounts use the exhibitor
                // radius.
                binding.logoContainer.radius = if (it.imageAccount.isPerson) imageRadius else exhibitorRadius
                binding.microphoneIcon.isVisible = it.imageAccount.isSpeaker
                // The stroke is cleared first and restored only from the image-load callback, and
                // only when placeholders are enabled.
                binding.logoContainer.setStrokeColor(0)

                binding.logoImage.setImageSource(AppDelegate.instance.event?.imageBucket, it.imageAccount, imagePlaceholders) {
                    binding.logoContainer.setStrokeColor(if (imagePlaceholders) strokeColor else 0)
                }

                // Builds "<host> <title> <guest>" with bold names. A missing title becomes an
                // empty string, so only the spaces remain around the title. The title resource is
                // chosen by whether the meeting is new or rescheduled.
                binding.requestInfo.text = TextUtils.concat(
                        it.hostAccount.title?.bold() ?: "",
                        " ",
                        resources.getString(
                            if (it.isNewMeeting) R.string.request_meeting_title
                            else R.string.meeting_reschedule_title
                        ),
                        " ",
                        it.guestAccount.title?.bold() ?: "",
                )
            }
        }

        binding.nextButton
            .setOnSingleClickListener {
                hideKeyboard()
                // A null current destination is still forwarded, and the view model decides what
                // to do with it.
                viewModel.onNextAction(navController.currentDestination?.id)
            }
    }

    /**
     * When retryState is true, the dialog shows Retry and Cancel. When it is false, it shows a
     * single OK button. Buttons are routed back through onPositiveButton and onNegativeButton.
     */
    internal fun showError(_text: String?, retryState: Boolean) {
        InfoDialogFragment
            .newInstance(
                null,
                _text,
                null,
                getString(
                    if (retryState) R.string.retry
                    else R.string.ok
                ),
                if (retryState) getString(R.string.cancel) else null,
                false
            )
            .show(supportFragmentManager, TAG_FRAGMENT_ERROR)
    }

    /**
     * Cancel discards the pending action held by the view model.
     */
    override fun onNegativeButton(dialog: InfoDialogFragment) {
        viewModel.clearAction()
    }

    /**
     * Retry or OK runs the pending action held by the view model.
     */
    override fun onPositiveButton(dialog: InfoDialogFragment) {
        viewModel.invokeAction()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The navigation result is computed but not used for the return value. Up always falls
        // through to back handling and reports true.
        val navigateUp = super.onSupportNavigateUp()
        onBackPressed()
        "result: $navigateUp"
        return true
    }

    override fun updateColors() {
        super.updateColors()
        // Alpha 26 out of 255 gives about a 10% tint of the brand color as the button background.
        val backgroundColor = ColorUtils.setAlphaComponent(ColorManager.brand1, 26)
        // The same brand-derived color fills two slots of the activated state list, with the
        // disabled background between them, so only that middle slot changes the look.
        val checkedTintList = ColorStatesHelper.Activated(
            backgroundColor,
            disabledBgColor,
            backgroundColor
        ).colorStateList
        val fontColor = ColorStatesHelper.Activated(
            ColorManager.brand1,
            disabledTextColor,
            ColorManager.brand1
        ).colorStateList

        // Reapplied on each updateColors call, so the button follows brand color changes.
        binding.nextButton.backgroundTintList = checkedTintList
        binding.nextButton.setTextColor(fontColor)
    }
}
