/*
 * Shows one meeting's detail screen. It loads the meeting record off the main thread, opens the
 * screen with it, and renders the title, date and time, place, status, description, the other
 * party's logo, the attached file and two participant lists. In onCreate it subscribes to many
 * view-model streams and passes each one to a small collector or local method that shows, hides or
 * enables the join-room, check-in, confirm, cancel, reschedule and progress views. Taps for
 * check-in scanning, confirming, cancelling with a reason, rescheduling through the wizard and
 * downloading the attachment go to the view model. Its action and error streams come back as
 * snackbars and info dialogs, whose buttons run or clear the view model's stored error callback.
 * fillViews can be called more than once: a tag on the logo image and fragment tags on the lists
 * keep it from reloading the logo or adding the lists twice.
 */
package com.teldelor.demo.meeting.profile

import androidx.fragment.app.FragmentActivity
import androidx.appcompat.app.AppCompatActivity
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.libraries.utils.extension.WeakRef
import com.teldelor.libraries.utils.extension.getQuantityStringZero
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.teldelor.demo.R
import com.teldelor.demo.activities.WebActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.capture.BarcodeContractData
import com.teldelor.demo.barcode.capture.BarcodeFactory
import com.teldelor.demo.barcode.capture.BarcodeResult
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.content.DownloadState
import com.teldelor.demo.databinding.ActivityMeetingProfileBinding
import com.teldelor.demo.dialogs.AlertDialogFragment
import com.teldelor.demo.dialogs.InfoDialogFragment
import com.teldelor.demo.dialogs.InputTextDialogFragment
import com.teldelor.demo.feature.core.flags.FlagExhibitorProfile
import com.teldelor.demo.interfaces.PersonsListItemSelectListener
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity.Companion.startMeetingWizardForResult
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.participant.list.PersonsListFragment
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.profileViewModels
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.MimeResourcesHandler
import com.teldelor.demo.tools.SessionDateTimeFormatter
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaEntity
import com.teldelor.demo.tools.extension.materialIconFont
import com.teldelor.demo.tools.utils.DetailAction
import com.teldelor.demo.ui.activityBinding
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.demo.tools.extension.fromHtml
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.extension.weak
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Profile screen built on the generic base profile activity, typed to MeetingDbModel. The
 * interfaces it implements are the callbacks from the info dialogs, the cancel-reason text dialog,
 * the person lists and the meeting buttons.
 */
class MeetingProfileActivity : BaseProfileActivity<MeetingDbModel>(), InfoDialogFragment.DismissListener,
    InputTextDialogFragment.InputTextDialogInterface,
    PersonsListItemSelectListener, MeetingActivityInteraction {

    override val timingAnalyticName = "profile_meeting"

    companion object {
        private val TAG: String = MeetingProfileActivity::class.java.simpleName
        /**
         * Intent extra key under which showMeetingProfile stores the MeetingDbModel, so any code
         * that reads the extra must use this exact string. It is the class's simple name plus a
         * suffix, for example "MeetingProfileActivity.meeting".
         */
        val MEETING = "${TAG}.meeting"
        private val TAG_FRAGMENT_ERROR = "${TAG}.error_dialog"
        private val TAG_DIALOG_FRAGMENT = "${TAG}.dialog"
        /**
         * The two list tags are also how getOtherSideListFragment and getMainSideListFragment find
         * fragments that already exist. Renaming one lets fillViews add a second copy of that list
         * after the activity is recreated.
         */
        private val TAG_FRAGMENT_OTHER_SIDE = "${TAG}.Guests.Fragment"
        private val TAG_FRAGMENT_MAINE_SIDE = "${TAG}.Hosts.Fragment"
        private val TAG_ALERT_DIALOG_SETTINGS = "$TAG.alert.dialog"
        private val TAG_ALERT_DIALOG_AGAIN_REQUEST = "$TAG.alert.dialog.request.again"
        private const val RC_BARCODE_CAPTURE = 408
        /**
         * Must match the code passed to startMeetingWizardForResult in onRescheduleMeeting,
         * because onActivityResult compares against it.
         */
        private const val MEETING_RESCHEDULE_REQUEST_CODE = 407

        /**
         * Starts a coroutine on the main dispatcher in a new scope that is not tied to any
         * lifecycle, and runs the database lookup on the IO dispatcher. The activity is held only
         * through the weak delegate, so the screen opens only if the record exists and the caller
         * is still reachable. A missing repository or an unknown id opens nothing.
         */
        fun Activity.showMeetingProfileById(id: Long) {
            val weakSelf by weak(this)
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                val model = withContext(Dispatchers.IO) {
                    AppDelegate.instance.dbRepository?.meetingById(id)
                }
                model?.let { weakSelf?.showMeetingProfile(it) }
            }
        }

        /**
         * Uses only the id of the entity it is given. It re-reads the record by that id, so the
         * screen is built from the model the repository returns and not from the passed object.
         */
        fun Activity.showMeetingProfile(meeting: UserMeetingEntity) {
            val weakSelf by weak(this)
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                val model = withContext(Dispatchers.IO) {
                    AppDelegate.instance.dbRepository?.meetingById(meeting.id)
                }
                model?.let { weakSelf?.showMeetingProfile(it) }
            }
        }

        /**
         * Sends a view analytics event before starting the screen. With request code -1, Android
         * treats this as a plain start: onActivityResult is never called for it.
         */
        fun Activity.showMeetingProfile(meeting: MeetingDbModel) {
            AppDelegate.getInstance().sendAnalyticsView(meeting)
            val intent = Intent(this, MeetingProfileActivity::class.java)
            intent.putExtra(MEETING, meeting)
            intent.putExtra("is_hierarchy", true)
            startActivityForResult(intent, -1, null)
        }

        /**
         * Java-callable variant whose coroutine runs in the origin's lifecycleScope, so it is
         * cancelled if the origin is destroyed before the lookup finishes. The showMeetingProfile
         * call inside resolves to the Activity extension that takes the loaded model.
         */
        @JvmStatic
        internal fun showMeetingProfile(origin: FragmentActivity, meeting: UserMeetingEntity) {
            // Only a weak reference is kept while the meeting is loaded
            val weakSelf by WeakRef<Activity>(origin)
            origin.lifecycleScope.launch {
                val meetingDbModel = withContext(Dispatchers.IO) {
                    AppDelegate.instance.dbRepository?.meetingById(meeting.id)
                }
                if (meetingDbModel != null) {
                    weakSelf?.let {
                        it.showMeetingProfile(meetingDbModel)
                    }
                }
            }
        }

        /**
         * Same flow as the entity variant above, but takes the meeting id directly.
         */
        @JvmStatic
        internal fun showMeetingProfileById(origin: FragmentActivity, meetingId: Long) {
            val weakSelf by WeakRef<Activity>(origin)
            origin.lifecycleScope.launch {
                val meetingDbModel = withContext(Dispatchers.IO) {
                    AppDelegate.instance.dbRepository?.meetingById(meetingId)
                }
                if (meetingDbModel != null) {
                    weakSelf?.let {
                        it.showMeetingProfile(meetingDbModel)
                    }
                }
            }
        }
    }

    /**
     * The view model is built by the factory from this activity. It is public because the base
     * profile activity declares it, and the collectors classes use it too.
     */
    public override val viewModel: MeetingProfileViewModel by profileViewModels {
        MeetingProfileViewModel.ViewModelFactory(this)
    }

    /**
     * Binding for the meeting profile layout. onCreate gives it this activity as lifecycle owner
     * and handler before any view-model data is observed.
     */
    internal val binding: ActivityMeetingProfileBinding by activityBinding(
        R.layout.activity_meeting_profile,
    )

    /**
     * Returns null until fillViews has added the list. fillViews relies on that null to decide
     * whether to add it. The fragment manager restores fragments under their tags after
     * recreation, so this check also covers rotation.
     */
    internal fun getOtherSideListFragment() = supportFragmentManager.findFragmentByTag(
        TAG_FRAGMENT_OTHER_SIDE
    ) as? PersonsListFragment

    internal fun getMainSideListFragment() = supportFragmentManager.findFragmentByTag(
        TAG_FRAGMENT_MAINE_SIDE
    ) as? PersonsListFragment


    override fun onItemSelect(
        action: DetailAction.ItemDetail<Account>
    ) {
        // Opens the contact profile of the person picked in either participant list, passing false
        // as the third argument, as the counterpart click in fillViews does.
        EditContactActivity.showProfile(this, action.item, false)
    }

    override fun onNewIntent(intent: Intent) {
        // Only calls super. Without setIntent, getIntent still returns the intent that first
        // opened the screen.
        super.onNewIntent(intent)
    }

    /**
     * Left empty. On this screen the action buttons are shown or hidden by the flows collected in
     * onCreate.
     */
    override fun updateVisibleActionButtons(
        account: UserAccount?,
        config: Config?,
        excluded: List<Long>,
        model: MeetingDbModel?
    ) {

    }

    /**
     * Registered as a property initializer so that it exists before onCheckin can launch it. If
     * the scan comes back with no result or no barcode, nothing happens. Otherwise the value is
     * logged and passed to the view model.
     */
    private val barcodeActivityLauncher = BarcodeFactory.registerCallback(this) { result: BarcodeResult? ->
        result?.barcode?.let {
            Log.d(TAG, "Barcode read: $it")
            viewModel.handleBarCode(it)
        }
    }

    /**
     * Lazy because getString needs the activity's resources, which are not available while
     * property initializers run during construction. The text is the pin icon glyph in the
     * material icon font, a space, then the check-in label.
     */
    internal val enableCheckinText by lazy {
        getString(R.string.icon_pin).materialIconFont()
            .append(" ").append(getString(R.string.meeting_checkin))
    }

    /**
     * Same shape as enableCheckinText but with the check icon. updateCheckinButton shows it
     * whenever check-in is disabled.
     */
    internal val checkedInText by lazy {
        getString(R.string.icon_check).materialIconFont()
            .append(" ").append(getString(R.string.meeting_checked_in))
    }

    /**
     * Applied as the logo border only after an image has actually loaded (see fillViews).
     */
    private val strokeColor by lazy {
        ContextCompat.getColor(this, R.color.logo_stroke)
    }
    /**
     * Corner radius for logos of accounts that are not persons, and the fallback when there is no
     * account.
     */
    private val exhibitorRadius by lazy {
        resources.getDimension(R.dimen.logo_exhibitor_radius)
    }

    private val imageRadius by lazy {
        resources.getDimension(R.dimen.logo_radius)
    }

    /**
     * Format that receives the table title in fillViews, for example the title "12" goes through
     * String.format with this pattern.
     */
    private val tableLocationFormat by lazy {
        getString(R.string.meeting_location_table_format)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lifecycle owner lets the layout's observable expressions update. The handler lets
        // its click bindings reach the MeetingActivityInteraction methods of this activity.
        binding.lifecycleOwner = this
        binding.handler = this
        // The up arrow enabled here is handled in onOptionsItemSelected as a back press.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Read once, so later config changes do not reach this screen's title collector. It
        // defaults to true when the config or its flag is missing.
        val showPlaceHolder = AppDelegate.getInstance().config?.showImagePlaceholders ?: true

        // Every launchIn(this) below starts a child of this lifecycleScope coroutine, so all the
        // collectors stop when the activity is destroyed. Each flow gets its own collector, either
        // a small handler class that gets the activity or a local method.
        lifecycleScope.launchWhenCreated() {
            viewModel.action.observe(this@MeetingProfileActivity) {
                onMeetingActionChanged(it)
            }
            viewModel.lastSuccessAccount.observe(this@MeetingProfileActivity) {
                CheckinInfoHandler(this@MeetingProfileActivity).invoke(it)
            }
            viewModel.showJoinRoom
                .onEach(JoinRoomContainerVisibility(this@MeetingProfileActivity))
                .launchIn(this)
            viewModel.showJoinRoomDemo
                .onEach(JoinRoomDemoContainerVisibility(this@MeetingProfileActivity))
                .launchIn(this)
            viewModel.showJoinRoomCountdown
                .onEach(JoinRoomCountdownVisibility(this@MeetingProfileActivity))
                .launchIn(this)
            viewModel.enableJoinRoom
                .onEach(JoinRoomEnabledHandler(this@MeetingProfileActivity))
                .launchIn(this)
            viewModel.countDownWeek
                .onEach(JoinRoomWeekHandler(this@MeetingProfileActivity))
                .launchIn(this)
            viewModel.countDownDay
                .onEach(JoinRoomDayHandler(this@MeetingProfileActivity))
                .launchIn(this)
            viewModel.countDownHour
                .onEach(JoinRoomHourHandler(this@MeetingProfileActivity))
                .launchIn(this)
            // Minute, visibility and enabled state of check-in go to local methods because they
            // only touch one or two views.
            viewModel.countDownMinute
                .onEach { updateJoinRoomMinute(it) }
                .launchIn(this)
            viewModel.showCheckin
                .onEach { updateCheckinVisibility(it) }
                .launchIn(this)
            viewModel.enableCheckin
                .onEach { updateCheckinButton(it) }
                .launchIn(this)
            // The collector gets the placeholder flag captured above. Any change to favoriteObject
            // reaches it, which is why fillViews guards against repeated work.
            viewModel.favoriteObject.onEach(MeetingProfileTitleCollector(this@MeetingProfileActivity, showPlaceHolder)).launchIn(this)

            viewModel.showConfirmButton.onEach(MeetingConfirmButtonVisibility(this@MeetingProfileActivity)).launchIn(this)

            viewModel.showCancelButton.onEach(MeetingCancelButtonVisibility(this@MeetingProfileActivity)).launchIn(this)

            viewModel.showRescheduleButton.onEach(MeetingRescheduleButtonVisibility(this@MeetingProfileActivity)).launchIn(this)

            // Drives the progress indicator while a view-model request is running.
            viewModel.inProgress.onEach(MeetingProgressVisibility(this@MeetingProfileActivity)).launchIn(this)

        }

        // Re-formats the date and time of the current meeting when the time zone changes. A null
        // value is ignored.
        viewModel.changeTimeZone.observe(this) {
            if (it != null) {
                updateDateTime(viewModel.favoriteObject.value.meeting)
            }
        }

        // The value is handed back to the view model through setErrorAction before the dialog is
        // built. The text is the explicit message if there is one, otherwise the string resource,
        // otherwise null. With no callback the dialog has a single OK button in Error style. With
        // a callback it offers Retry and Cancel in NoConnection style. The callback itself is not
        // given to the dialog: onPositiveButton reads it from the view model.
        viewModel.errorAction.observe(this) {
            if (it != null) {
                viewModel.setErrorAction()
                val text = it.message ?: it.messageStringId?.let { it1 -> getString(it1) }

                val callback = it.callback
                val positive = if (callback == null) {
                    getString(R.string.ok)
                } else {
                    getString(R.string.retry)
                }
                val negative = if (callback == null) null else getString(R.string.cancel)
                InfoDialogFragment.newInstance(
                    null, text, null,
                    positive,
                    negative,
                    style = if (callback == null) InfoDialogFragment.Style.Error else
                        InfoDialogFragment.Style.NoConnection,
                ).show(supportFragmentManager, TAG_FRAGMENT_ERROR)
            }
        }

        // When the current user is the wrong person for this meeting, the content is hidden with
        // INVISIBLE, so it keeps its layout space, and a message is shown instead. A false value
        // changes nothing, so it never restores the content.
        viewModel.wrongPerson.observe(this) {
            if (it) {
                binding.contentWrapView.visibility = View.INVISIBLE
                binding.wrongText.visibility = View.VISIBLE
            }
        }
    }

    override fun onCheckin(view: View) {
        // Passes the current event id to the scanner, or 0 when no event is loaded.
        val contractData = BarcodeContractData(
            AppDelegate.getInstance().event?.id ?: 0L
        )
        barcodeActivityLauncher.launch(contractData)
    }

    /**
     * A null or empty public URL hides the file box, yet the download state is still applied to
     * its icons. The name is split on dots: "report.final.pdf" shows "report" as the name and
     * "pdf" as the extension. A name without a dot, such as "notes", shows "notes" in both places.
     * A download tap checks storage permissions first, and those decide whether the download
     * starts.
     */
    private fun fileContainerUpdate(model: UserMeetingMediaEntity) {
        with(binding) {
            if (model.publicUrl.isNullOrEmpty()) {
                fileContainer.gone()
            } else {
                fileContainer.visible()
                fileName.text = model.name?.split('.')?.firstOrNull()
                fileExtension.text = model.name?.split('.')?.lastOrNull()
                handlePreviewIfImage(model)
                downloadIconWrapView.setOnSingleClickListener {
                    requirePermissions()
                }
            }
            handleFileState(model.downloadProgressState ?: DownloadState.NoDownload)
        }
    }

    /**
     * The extension is lowercased, so "PHOTO.JPG" gives "jpg" and counts as an image. Images get a
     * rounded border and a Glide preview from the public URL. Other files get the file-type
     * background and an icon chosen by extension. When the name is null the extension is null, so
     * only the background changes and the image view keeps what it had.
     */
    private fun handlePreviewIfImage(model: UserMeetingMediaEntity) {
        val imageExtensions = arrayOf("jpg", "png", "gif", "jpeg")
        val extension = model.name?.split('.')?.lastOrNull()?.lowercase(Locale.getDefault())
        val context = binding.root.context
        if (imageExtensions.contains(extension)) {
            binding.fileLogoContainer.background = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.rounded_bg_08dp_transparent_border_1dp,
                context.theme
            )
            Glide.with(context).load(model.publicUrl).into(binding.fileLogoImage)
        } else {
            binding.fileLogoContainer.background = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.file_type_background,
                context.theme
            )
            extension?.let { binding.fileLogoImage.setImageResource(MimeResourcesHandler.mimeIconForExtension(it)) }
        }
    }

    internal fun fillViews(data: MeetingDbModel, showPlaceHolder: Boolean) {
        val user = AppDelegate.getInstance()
        // The user is on the main side if they are the meeting's host or one of its host accounts.
        // The logo and counterpart click then show the other side: a host sees the guest, and a
        // guest sees the host.
        val isMainSide =
            data.meeting.host == user.userId || data.hosts.any { it.account.id == user.user?.accountId }
        val account = if (isMainSide) data.guest else data.host
        val oldTag = binding.logoImage.tag
        // the tag holds the signature of the account whose logo is shown
        if ((oldTag as? String) != account?.account?.signature) {
            with(binding) {
                imageWrap.visibility = if (showPlaceHolder) View.VISIBLE else View.GONE
                // Persons get the regular logo radius. Exhibitors, and the case with no account,
                // get the exhibitor radius.
                logoContainer.radius = account?.let { acc ->
                    if (acc.isPerson)
                        imageRadius
                    else
                        exhibitorRadius
                } ?: exhibitorRadius
                microphoneIcon.visibility = if (account?.isSpeaker == true) View.VISIBLE else View.GONE
                // The border starts transparent and gets its color in the image callback only once
                // a drawable has loaded, so empty placeholders have no border.
                logoContainer.strokeColor = 0
                account?.let {
                    logoImage.setImageSource(
                        AppDelegate.getInstance().event?.imageBucket,
                        it,
                        showPlaceHolder
                    ) { drawable ->
                        imageWrap.visibility =
                            if (!showPlaceHolder && drawable == null) View.GONE else View.VISIBLE
                        if (drawable != null) {
                            logoContainer.strokeColor = strokeColor
                        }
                    }
                }
                logoImage.tag = account?.account?.signature
            }
        }

        // Re-set on every call so the click always uses the account of the latest data. An
        // exhibitor owner opens the exhibitor profile, anyone else opens the contact profile, and
        // with no account the tap does nothing.
        binding.guestWrap.setOnSingleClickListener {
            if (account != null) {
                if (account.account.exhibitorRole == ExhibitorRole.Owner) {
                    FlagExhibitorProfile.showExhibitorProfile(this@MeetingProfileActivity, account)
                } else {
                    EditContactActivity.showProfile(this@MeetingProfileActivity, account, false)
                }
            }
        }
        binding.meetingTitle.text = data.meeting.subject?.fromHtml()
        updateDateTime(data.meeting)
        // Online meetings show the online label. Otherwise the formatted table title and the zone
        // name are joined with a comma, with missing parts dropped, for example a title plus "Hall
        // B", or just "Hall B". A table with neither title nor zone gives empty text. The meeting
        // location is used only when there is no table at all.
        binding.meetingPlaceText.text = if (data.isOnline) {
            getString(R.string.place_online)
        } else {
            data.table?.let { m ->
                listOf(
                    m.table.title?.let { t -> String.format(tableLocationFormat, t) },
                    m.zone?.name
                )
                    .filterNotNull()
                    .joinToString(separator = ", ")
            } ?: data.meeting.location?.fromHtml()
        }
        // When the status has no title id, the text is left as it was.
        data.meeting.status?.titleId?.let { binding.meetingStatusText.setText(it) }
        binding.meetingDescriptionText.text = data.meeting.description?.fromHtml()
        // The other-side list gets the meeting id paired with the opposite of isMainSideFromHost,
        // and the main-side list gets it unchanged. Both get the checked-in accounts. They are
        // added only once, so later calls do not pass them new check-in data.
        if (getOtherSideListFragment() == null) {
            supportFragmentManager.commit {
                add(
                    R.id.meetingGuestsList,
                    PersonsListFragment.newInstance(
                        null,
                        data.meeting.id to !data.isMainSideFromHost,
                        data.checkin.map { c -> c.account },
                        true,
                        false
                    ),
                    TAG_FRAGMENT_OTHER_SIDE
                )
            }
        }
        if (getMainSideListFragment() == null) {
            supportFragmentManager.commit {
                add(
                    R.id.meetingHostsList,
                    PersonsListFragment.newInstance(
                        null,
                        data.meeting.id to data.isMainSideFromHost,
                        data.checkin.map { c -> c.account },
                        true,
                        false
                    ),
                    TAG_FRAGMENT_MAINE_SIDE
                )
            }
        }
        // A locked meeting hides the buttons. Nothing here shows them again if the lock is lifted.
        if (data.meeting.locked) {
            binding.meetingButtonsWrap.visibility = View.GONE
        }
        // Only the first media item is shown. With no media the file box is hidden.
        data.mediaInfo.firstOrNull()?.let { fileContainerUpdate(it) } ?: run {
            binding.fileContainer.gone()
        }
    }

    private fun updateDateTime(meeting: UserMeetingEntity) {
        // The event's time zone is used for formatting. The date text view serves as both the date
        // title and its wrapper, so hiding the date hides only that view.
        SessionDateTimeFormatter {
            zoneId = AppDelegate.getInstance().eventZoneId
            dateTitle = binding.meetingDateText
            dateWrap = binding.meetingDateText
            timeTitle = binding.timeEventText
            timeWrap = binding.timeEventContainer
            timeLocalTitle = binding.timeLocalText
            timeLocalWrap = binding.timeLocalContainer
            alertDateTitle = binding.dayAlertText
            alertDateWrapView = binding.dayAlertContainer
        }.format(meeting.start, meeting.end)
    }

    /**
     * Registered at construction, because activity result callbacks must be registered before the
     * activity starts. The loop stops at the first denied permission, so a download with true
     * starts only when every requested permission was granted. If a rationale should be shown, the
     * request-again dialog opens. Otherwise the view model first gets startDownload(false), then
     * the same dialog is shown under the settings tag. The tag is the only difference between the
     * two dialogs.
     */
    private val requestStoragePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { permissions ->
        permissions.forEach { (item, granted) ->
            Log.d(TAG, "permission: '$item' is granted: $granted")
            if (!granted) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, item)) {
                    AlertDialogFragment.newInstance(
                        this,
                        R.string.permission_rationale_title,
                        null,
                        getString(R.string.permission_rationale_message),
                        R.string.permission_request_again,
                        R.string.dismiss
                    ).show(supportFragmentManager, TAG_ALERT_DIALOG_AGAIN_REQUEST)
                } else {
                    viewModel.startDownload(false)
                    AlertDialogFragment.newInstance(
                        this,
                        R.string.permission_rationale_title,
                        null,
                        getString(R.string.permission_rationale_message),
                        R.string.permission_request_again,
                        R.string.dismiss,
                    ).show(supportFragmentManager, TAG_ALERT_DIALOG_SETTINGS)
                }
                return@registerForActivityResult
            }
        }
        viewModel.startDownload(true)
    }

    private fun requirePermissions() {
        // Below Android 13 (TIRAMISU) the older storage permission set is used, otherwise the
        // newer set.
        val permissions =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                AppDelegate.STORAGE_PERMISSIONS
            } else {
                AppDelegate.STORAGE_PERMISSIONS_TIRAMISU
            }
        // Only permissions not granted yet are requested. If all are already granted, the download
        // starts at once and the callback above is never used.
        val list = mutableListOf<String>()
        for (item in permissions) {
            if (checkSelfPermission(item) != PackageManager.PERMISSION_GRANTED) {
                list.add(item)
            }
        }
        if (list.isNotEmpty()) {
            requestStoragePermissionLauncher.launch(list.toTypedArray())
        } else {
            viewModel.startDownload(true)
        }
    }

    private fun handleFileState(state: DownloadState) {
        // The when is an exhaustive expression, so adding a download state will not compile until
        // it gets an icon here. The progress indicator shows only while the download is in
        // progress. Only a failed download turns the icon the alert color.
        val animate = state == DownloadState.InProgress
        val resourceId = when (state) {
            DownloadState.NoDownload -> R.string.icon_download
            DownloadState.InProgress -> R.string.icon_close_circle
            DownloadState.SuccessDownload -> R.string.icon_file
            DownloadState.FailDownload -> R.string.icon_alert_circle
        }
        with(binding) {
            actionIcon.setText(resourceId)
            downloadProgress.setHidden(!animate)
            actionIcon.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (
                        state == DownloadState.FailDownload
                    ) R.color.alert else R.color.c232952
                )
            )
        }
    }

    internal fun show(message: String, overrideBgColor: Int? = null) {
        // Long snackbar on the content view. When a color is given, it replaces the snackbar's
        // background.
        val snackbar = Snackbar.make(binding.content, message, Snackbar.LENGTH_LONG)
        if (overrideBgColor != null) {
            snackbar.view.setBackgroundColor(overrideBgColor)
        }
        snackbar.show()
    }

    // region InputTextDialogInterface
    override fun onConfirm(dialog: DialogFragment, text: String) {
        // The reason typed in the cancel dialog opened by onCancelMeeting is sent with the cancel
        // request.
        viewModel.cancelMeetingRequest(text)
    }

    /**
     * Rejects only null or empty input: "" gives false, but " " gives true, since whitespace is
     * not trimmed.
     */
    override fun validate(dialog: DialogFragment, text: CharSequence?): Boolean = !text.isNullOrEmpty()

    override fun onDismiss(dialog: DialogFragment) {

    }
    // endregion

    // region MeetingActivityInteraction
    override fun onOpenDemoRoom(view: View){
        // The demo room and the real room both open the online meeting by the current meeting's id
        // and subject.
        val userMeetingEntity = viewModel.favoriteObject.value.meeting
        WebActivity.startOnlineMeeting(this, userMeetingEntity.id, userMeetingEntity.subject)
    }

    override fun onOpenRoom(view: View){
        val userMeetingEntity = viewModel.favoriteObject.value.meeting
        WebActivity.startOnlineMeeting(this, userMeetingEntity.id, userMeetingEntity.subject)
    }

    override fun onCancelMeeting(view: View) {
        val dialog = InputTextDialogFragment.newInstance(
            R.string.title_meeting_cancel_reason, R.string.cancel_meeting_reason,
            null, null, R.string.ok_st, R.string.cancel
        )
        // The typed reason comes back through validate and onConfirm of InputTextDialogInterface.
        dialog.show(supportFragmentManager, TAG_DIALOG_FRAGMENT)
    }

    // endregion

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun updateColors() {
        // Base colors are applied first, then this screen's labels are tinted from the
        // ColorManager palette. The progress bar gets its color through a color filter on its
        // indeterminate drawable.
        super.updateColors()
        with(binding) {
            meetingTitle.setTextColor(ColorManager.color4)
            meetingDateTitle.setTextColor(ColorManager.color5)
            meetingDateIcon.setTextColor(ColorManager.color4)
            meetingDateText.setTextColor(ColorManager.color4)
            timeLocalIcon.setTextColor(ColorManager.color4)
            timeEventIcon.setTextColor(ColorManager.color4)
            timeLocalText.setTextColor(ColorManager.color4)
            timeEventText.setTextColor(ColorManager.color4)
            meetingPlaceTitle.setTextColor(ColorManager.color5)
            meetingPlaceIcon.setTextColor(ColorManager.color4)
            meetingPlaceText.setTextColor(ColorManager.color4)
            meetingStatusTitle.setTextColor(ColorManager.color5)
            meetingStatusText.setTextColor(ColorManager.color4)
            meetingStatusTitle.setTextColor(ColorManager.color5)
            meetingStatusText.setTextColor(ColorManager.color4)
            meetingDescriptionTitle.setTextColor(ColorManager.color5)
            meetingDescriptionText.setTextColor(ColorManager.color4)
            meetingHostsTitle.setTextColor(ColorManager.color5)
            meetingGuestsTitle.setTextColor(ColorManager.color5)
            meetingProfileProgressBar.indeterminateDrawable?.colorFilter =
                PorterDuffColorFilter(ColorManager.color1, PorterDuff.Mode.SRC_ATOP)
            fileName.setTextColor(ColorManager.textPrimary)
            contentTitle.setTextColor(ColorManager.color5)
            fileExtension.setTextColor(ColorManager.textSecondary)
        }
        // Button colors depend on which buttons are visible, so they are worked out separately.
        updateButtonsColor()
    }

    internal fun updateButtonsColor() {
        with(binding) {
            // binding has a viewModel of its own, so the activity's is named here
            val viewModel = this@MeetingProfileActivity.viewModel
            // Reads the current values of the visibility flows. With confirm, cancel and
            // reschedule all shown, confirm is filled with white text and reschedule is white with
            // dark text. With confirm shown but cancel or reschedule missing, both are filled,
            // confirm with color6 text and reschedule with white text. Without confirm, reschedule
            // is filled with color6 text.
            if (viewModel.showConfirmButton.value) {
                if (viewModel.showCancelButton.value && viewModel.showRescheduleButton.value) {
                    meetingConfirmButton.setCardBackgroundColor(ColorManager.color1)
                    meetingConfirmButtonText.setTextColor(Color.WHITE)
                    meetingRescheduleButton.setCardBackgroundColor(Color.WHITE)
                    meetingRescheduleButtonText.setTextColor(ColorManager.color232323)
                } else {
                    meetingConfirmButton.setCardBackgroundColor(ColorManager.color1)
                    meetingConfirmButtonText.setTextColor(ColorManager.color6)
                    meetingRescheduleButton.setCardBackgroundColor(ColorManager.color1)
                    meetingRescheduleButtonText.setTextColor(Color.WHITE)
                }
            } else {
                meetingRescheduleButton.setCardBackgroundColor(ColorManager.color1)
                meetingRescheduleButtonText.setTextColor(ColorManager.color6)
            }
        }
    }

    override fun onConfirmMeeting(view: View) {
        // The analytics event is sent before the request, so it is recorded even if the confirm
        // fails.
        AppDelegate.getInstance().sendAnalytics(
            AnalyticAction.Confirm,
            AnalyticObjectType.Meeting,
            viewModel.favoriteObject.value.meeting.id
        )
        viewModel.confirmMeeting()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The wizard saved the rescheduled meeting.
        if (requestCode == MEETING_RESCHEDULE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A saved reschedule is fed into the view model's action stream, so
            // onMeetingActionChanged shows the same snackbar as for other actions.
            viewModel._action.value = SingleEventInfo(MeetingProfileViewModel.Action.MeetingRescheduled)
        }
    }

    override fun onRescheduleMeeting(view: View) {
        // Only accounts whose flag is true may reschedule. A missing user or account counts as not
        // allowed and gets an error dialog. The wizard receives the whole current meeting model
        // and returns through onActivityResult.
        if (AppDelegate.getInstance().user?.account?.account?.memberMeetingsAllowed == true) {
            AppDelegate.getInstance().sendAnalytics(
                AnalyticAction.Reschedule,
                AnalyticObjectType.Meeting,
                viewModel.favoriteObject.value.meeting.id
            )
            startMeetingWizardForResult(
                viewModel.favoriteObject.value,
                MEETING_RESCHEDULE_REQUEST_CODE
            )
        } else {
            InfoDialogFragment.newInstance(
                null,
                getString(R.string.meeting_reschedule_self_permission),
                null,
                getString(R.string.ok),
                style = InfoDialogFragment.Style.Error
            ).show(
                supportFragmentManager,
                TAG_FRAGMENT_ERROR
            )
        }
    }

    override fun onPositiveButton(dialog: InfoDialogFragment) {
        // Runs the retry callback stored with the last error, if any, and then clears it. For an
        // OK-only dialog there is no callback, so only the clearing happens.
        viewModel.errorCallback?.invoke()
        viewModel.clearErrorCallback()
    }

    override fun onNegativeButton(dialog: InfoDialogFragment) {
        // Cancel drops the stored callback, so a later dialog cannot run an old retry.
        viewModel.clearErrorCallback()
    }

    /**
     * Confirmed, cancelled and rescheduled each re-enable the button area and show their success
     * snackbar. A null event, or one whose infoOrNull is null, changes nothing.
     */
    fun onMeetingActionChanged(info: SingleEventInfo<MeetingProfileViewModel.Action>?) {
        when (info?.infoOrNull) {
            MeetingProfileViewModel.Action.MeetingConfirmed -> {
                binding.meetingButtonsWrap.isEnabled = true

                val message = getString(R.string.meeting_confirmed_success)
                show(message)
            }
            MeetingProfileViewModel.Action.MeetingCancelled -> {
                binding.meetingButtonsWrap.isEnabled = true

                val message = getString(R.string.meeting_cancelled_success)
                show(message)
            }
            MeetingProfileViewModel.Action.MeetingRescheduled -> {
                binding.meetingButtonsWrap.isEnabled = true

                val message = getString(R.string.meeting_reschedule_success)
                show(message)
            }
            else -> Unit
        }
    }

    private fun updateJoinRoomMinute(minute: Int) {
        // A positive count shows the number, for example 5 shows "5". Zero or below shows the
        // "less than" text. The label comes from the plural resource, with a separate string for
        // zero.
        if (minute > 0) {
            binding.joinRoomMinuteValue.text = minute.toString()
        } else {
            binding.joinRoomMinuteValue.setText(R.string.join_room_less_then)
        }
        val text = resources.getQuantityStringZero(R.plurals.join_room_minute, R.string.join_room_minute_zero, minute)
        binding.joinRoomMinuteText.text = text
    }

    private fun updateCheckinVisibility(visibility: Boolean) {
        // true shows the check-in button, false hides it.
        binding.meetingCheckinButton.setHidden(!visibility)
    }

    private fun updateCheckinButton(check: Boolean) {
        // A disabled button also shows the checked-in text, so "not enabled" reads as "already
        // checked in".
        binding.meetingCheckinButton.isEnabled = check
        binding.meetingCheckinButton.text = if (check) enableCheckinText else checkedInText
    }
}
