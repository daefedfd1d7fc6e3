/*
 * Runs the app's launch screen. It shows a splash, either a video played by ExoPlayer or a static
 * image with a countdown, and asks for notification and storage permissions. It moves between
 * login, event selection and download screens through a NavController as LaunchViewModel emits
 * actions. The view model keeps the flow state (event, finish, fullScreen, playback position), so
 * that state survives recreation; this activity turns each action into navigation or a dialog. The
 * flow ends in startMainActivity, which either defers or calls finishActivity; that method builds
 * a MainActivity intent from any notification extras, starts it and closes this screen. The
 * companion builds the notification intents whose action strings and extras finishActivity later
 * parses.
 */
package com.teldelor.demo.launch

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.teldelor.demo.BuildConfig
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkHelper
import com.teldelor.demo.app.FinishActivitiesState
import com.teldelor.demo.databinding.ActivityLaunchBinding
import com.teldelor.demo.dialogs.AlertDialogFragment
import com.teldelor.demo.floorplan.FloorPlanInfoHelper
import com.teldelor.demo.interfaces.NotificationObserver
import com.teldelor.demo.launch.LaunchViewModel.Action
import com.teldelor.demo.launch.download.DownloadDataFragment
import com.teldelor.demo.launch.login.LoginViewModelInterface
import com.teldelor.demo.launch.login.TakeEventConfigInterface
import com.teldelor.demo.launch.login.external.ExternalLoginFragment
import com.teldelor.demo.launch.login.external.ExternalLoginViewModelInterface
import com.teldelor.demo.launch.login.otp.LoginOTPFragment
import com.teldelor.demo.launch.login.regular.LoginFragment
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.participant.dialog.ChangePasswordDialog
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.demo.tools.extension.log
import com.teldelor.demo.tools.services.DatabaseDownloaderService
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.ui.activityBinding
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.getStringOptional
import com.teldelor.libraries.utils.extension.doOnApplyWindowInsets
import com.teldelor.libraries.utils.extension.hideSystemUI
import com.teldelor.libraries.utils.extension.openInIntent
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.showSystemUI
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Implements the listener interfaces of its child fragments and dialogs. Most callbacks forward
 * straight to viewModel, so the view model, not this class, picks the next step of the launch
 * flow.
 */
class LaunchActivity : AppCompatActivity(),
    NotificationObserver,
    AlertDialogFragment.AlertDialogListener,
    TakeEventConfigInterface,
    ChangePasswordDialog.OnChangePasswordListener,
    DownloadDataFragment.OnDownloadInteractionListener,
    LaunchColorizeListener,
    LoginViewModelInterface,
    ExternalLoginViewModelInterface {

    /**
     * True from onSaveInstanceState until the next onResume or onRestoreInstanceState sets it back
     * to false.
     */
    private var isOnSaveInstanceStateCalled = false

    internal lateinit var navController: NavController

    internal val binding by activityBinding<ActivityLaunchBinding>(R.layout.activity_launch)
    /**
     * The factory runs only when the view model is first created for this activity. After a
     * configuration change the existing instance is reused, so the intent and the service-running
     * flag it holds are the ones from that first creation.
     */
    internal val viewModel: LaunchViewModel by viewModels {
        LaunchViewModel.ViewModelFactory(
            intent,
            DatabaseDownloaderService.isServiceRunning()
        )
    }
    /**
     * Parsed lazily, on first use in initializePlayer, when packageName is available.
     */
    private val videoUri by lazy {
        // raw resource id of the splash video
        Uri.parse("android.resource://$packageName/2131951624")
    }
    /**
     * These start at 1, so ratio is 1 until onCreate reads the real video dimensions; that read
     * happens only when enableVideo is true.
     */
    private var videoWidth = 1
    private var videoHeight =  1
    private var ratio =  1f

    /**
     * Read once from the build configuration. When it is false, initializePlayer never builds a
     * player and the static splash image with a countdown is used instead.
     */
    private val enableVideo by lazy() { BuildConfig.SHOW_VIDEO_SPLASH }
    /**
     * Ordered as colorize expects: index 0 is the app bar background, 1 the toolbar icons, 2 the
     * title and subtitle text.
     */
    private val commonColors by lazy() {
        listOf(
            ContextCompat.getColor(this, R.color.colorPrimary),
            ContextCompat.getColor(this, android.R.color.white),
            ContextCompat.getColor(this, R.color.colorTextPrimary),
        )
    }
    /**
     * Non-null only between initializePlayer and releasePlayer. onResume and showSplashScreen
     * build a new player only when this is null, so two players are never created side by side.
     */
    private var player: ExoPlayer? = null
    /**
     * Built once and attached to each player that initializePlayer creates, so state callbacks
     * reach the same handlers after every rebuild.
     */
    private val playbackStateListener: Player.Listener = playbackStateListener()

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, which
     * the activity result API requires.
     */
    private val notificationPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { permissionGranted ->
        "POST_NOTIFICATIONS permissionGranted = $permissionGranted".log(TAG)
        if (!permissionGranted) {
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Asks for POST_NOTIFICATIONS only on API 33 and above, and only when notifications are
     * disabled and the permission is not yet granted; in every other case it does nothing.
     */
    private fun requestRuntimeNotificationsPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }
        when {
            NotificationManagerCompat.from(this).areNotificationsEnabled() -> {
                // Notifications are already enabled.
            }
            ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED -> {
                // We can display push notifications.

            }
            else -> {
                notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    internal val loginTopDestinations by lazy {
        setOf(
            R.id.launchLoginRegularFragment,
            R.id.launchLoginOTPFragment,
            R.id.launchEventSelectionFragment,
        )
    }
    internal val shortTopDestinations by lazy {
        setOf(
            R.id.launchLoginRegularFragment,
            R.id.launchLoginOTPFragment,
            R.id.fragment_dialog_change_password,
        )
    }
    /**
     * Destinations on which onSupportNavigateUp applies its special back rule instead of a plain
     * pop.
     */
    private val loginFragmentsList = listOf(
        R.id.launchLoginOTPFragment,
        R.id.launchLoginRegularFragment,
        R.id.launchExternalLoginFragment,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        // The launch URI is parsed by DeepLinkHelper, and a non-null result is stored on
        // AppDelegate for later steps to read. onNewIntent does the same for intents that arrive
        // while this activity is running.
        intent.data?.let(DeepLinkHelper::parse)?.let { AppDelegate.instance.deepLink = it }

        requestRuntimeNotificationsPermission()

        setSupportActionBar(binding.toolbar)
        // Passing null applies commonColors, so the toolbar starts in the default colors until a
        // caller passes event colors.
        colorize(null)
        // fullScreen lives in the view model, so after recreation the app bar is hidden or shown
        // as it was before instead of being reset.
        setFullScreen(viewModel.fullScreen)

        // The nav host is looked up by id and cast. The controller is stored in navController
        // before the listener is added, so every later navigate and popBackStack goes through the
        // same instance.
        supportFragmentManager.findFragmentById(R.id.launch_container_nav_host)
            .let { it as NavHostFragment }
            .navController
            .also { navController = it }
            .addOnDestinationChangedListener { _, destination, _ ->
                when (destination.id) {
                    R.id.launchLoginRegularFragment,
                    R.id.launchLoginOTPFragment,
                    R.id.launchDownloadFragment,
                    R.id.launchExternalLoginFragment,
                    R.id.launchLoginOTPPasswordFragment -> {
                        // Login and download screens use the selected event's title as their
                        // toolbar label; with no event the label becomes null.
                        destination.label = viewModel.event?.title
                    }
                    R.id.launchEventSelectionFragment -> {
                        destination.label = resources.getString(R.string.launch_choose_event)
                    }
                    else -> {
                        destination.label = resources.getString(R.string.app_name)
                    }
                }
            }

        // System back is routed through onSupportNavigateUp, so the toolbar arrow and the back key
        // follow the same rules; where it has nowhere to go back to, back leaves the launch screen.
        onBackPressedDispatcher.addCallback(this) {
            if (!onSupportNavigateUp()) finish()
        }

        handleInsets()

        // Floor plan info is prepared here only when every storage permission is already held.
        // Otherwise a request is started, and onRequestPermissionsResult prepares the info once
        // all requested permissions are granted.
        if (checkStoragePermissionGranted())
            FloorPlanInfoHelper.prepareFloorPlanInfo(this)

        // Only actions for which infoOrNull returns a value reach handleAction.
        viewModel.action.observe(this) {
            it?.infoOrNull?.also { handleAction(it) }
        }

        // The controller is hidden at start and hidden again whenever it becomes visible, so taps
        // on the splash video never leave playback controls on screen.
        binding.videoView.hideController()
        binding.videoView.setControllerVisibilityListener(
            PlayerView.ControllerVisibilityListener { visibility ->
                if (visibility == View.VISIBLE) {
                    binding.videoView.hideController()
                }
            }
        )

        lifecycleScope.launch {
            // Collects splashHidden from CREATED until the activity is destroyed. A true value
            // after the launch flow has finished clears the launch destination and hands off to
            // MainActivity.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeLaunchState(this@LaunchActivity)
                observeFinishActivities(this@LaunchActivity)
                viewModel.splashHidden.onEach {
                    // Only once the launch flow is done (finish set) does the end of the splash hand off.
                    if (it && viewModel.finish) {
                        "update show fake splash screen".log(TAG)
                        viewModel.cleanLaunchDestinationFragment()
                        startMainActivity()
                    }
                }.launchIn(this)
            }
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
            }
        }


        if (enableVideo) {
            videoWidth = resources.getInteger(R.integer.video_width)
            videoHeight = resources.getInteger(R.integer.video_height)
            // toFloat avoids integer division. For example, a width of 9 and a height of 16 give
            // 0.5625 rather than 0.
            ratio = videoWidth / videoHeight.toFloat()
            // The listener removes itself on its first call, so updateVideoSize runs once, after
            // the root has been measured and its size is known.
            binding.videoView.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.videoView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    updateVideoSize()
                }
            })
        }
    }

    /**
     * The companion builders set CLEAR_TOP and SINGLE_TOP, so a notification tap while this
     * activity is on top arrives here instead of creating a new instance.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        "onNewIntent: $intent".log(TAG)
        intent.data?.let(DeepLinkHelper::parse)?.let { AppDelegate.instance.deepLink = it }

        intent.let {
            // Each flag is copied into the view model and then removed from the intent, so the
            // same intent object no longer carries it.
            if (it.getBooleanExtra(TAG_START_LOGIN, false)) {
                viewModel.loginMode = true
                it.removeExtra(TAG_START_LOGIN)
            }
            if (it.getBooleanExtra(TAG_CHOOSE_EVENT, false)) {
                viewModel.changeEventMode = true
                it.removeExtra(TAG_CHOOSE_EVENT)
            }
        }
    }

    /**
     * Returns true only when every permission in the list for this SDK level is granted. Otherwise
     * it sets requestPermissionInProgress, which makes finishActivity wait, requests the whole
     * list and returns false. The answer arrives in onRequestPermissionsResult.
     */
    private fun checkStoragePermissionGranted(): Boolean {
        val storagePermissions =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                AppDelegate.STORAGE_PERMISSIONS
            else
                AppDelegate.STORAGE_PERMISSIONS_TIRAMISU

        val permissionRequestList = ArrayList<String>()
        for (permission in storagePermissions) {
            if (checkSelfPermission(permission) != android.content.pm.PackageManager.PERMISSION_GRANTED)
                permissionRequestList.add(permission)
        }
        return if (permissionRequestList.isEmpty())
            true
        else {
            viewModel.requestPermissionInProgress = true
            ActivityCompat.requestPermissions(
                this,
                storagePermissions,
                REQUEST_PERMISSIONS
            )

            false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_PERMISSIONS -> {

                // Counts granted entries among the known storage and media permissions; the size
                // check guards against a results array shorter than the permissions array. For
                // example, three media permissions requested with two granted gives 2, which
                // differs from 3, so the floor plan info is not prepared.
                var storagePermissionGranted = 0
                for ((index, permission) in permissions.withIndex()) {
                    when (permission) {
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_VIDEO ->
                            if (grantResults.isNotEmpty() && grantResults.size > index && grantResults[index] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                                storagePermissionGranted += 1
                            }

                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE -> {

                            ("Permission: " + permission + "was " + grantResults.getOrNull(index)).log(
                                TAG
                            )

                            if (grantResults.isNotEmpty() && grantResults.size > index && grantResults[index] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                                storagePermissionGranted += 1
                            }
                        }
                    }
                }

                if (storagePermissionGranted == permissions.size)
                    FloorPlanInfoHelper.prepareFloorPlanInfo(this)
                // Cleared before the finish check, because finishActivity returns early while this
                // flag is set. If the launch flow ended during the request, finishActivity can now
                // proceed.
                viewModel.requestPermissionInProgress = false

                if (viewModel.finish) {
                    finishActivity()
                }
            }
        }
    }

    /**
     * Picks the MainActivity intent from this activity's intent action. The action is a fixed
     * prefix, a space and a uuid, as the companion builds it. contains chooses the branch, with
     * the open-link prefix tested first, and split(" ") index 1 recovers the uuid.
     */
    private fun finishActivity() {
        if (viewModel.requestPermissionInProgress) return

        val action = intent.getAction()
        ("intent.action: $action, \n\tnotification account: ${intent.getLongExtra(NOTIFICATION_ACCOUNT, -1L)}" +
                "\n\tuser id: ${AppDelegate.instance.userId}").log(TAG)
        val longOptional = intent.getLongOptional(NOTIFICATION_ACCOUNT)
        "action: $action, account: $longOptional".log(TAG)

        var mainIntent: Intent? = null
        // Example: the open-link prefix followed by " a1b2" gives the uuid "a1b2"; an action with
        // no space gives a null uuid.
        if (action != null && action.contains(NOTIFICATION_ACTION_OPEN_LINK)) {
            val uuid = action.split(" ").getOrNull(1)
            // A missing id or stat list id extra reads as -1.
            val id = intent.getIntExtra(NOTIFICATION_ID, -1)
            val uri = intent.getStringOptional(NOTIFICATION_LINK_TO_OPEN)
            val statListId = intent.getIntExtra(NOTIFICATION_STAT_LIST_ID, -1)

            mainIntent = MainActivity.intentForNotificationLink(
                this,
                id,
                uuid,
                uri,
                statListId
            )

            FirebaseCrashlytics.getInstance().log("link notification: id: $id, uri: '$uri', uuid: '$uuid'")
        } else if (action != null && action.contains(NOTIFICATION_ACTION)) {
            // Notification extras are used only when the notification's account equals the current
            // user id. For any other account, mainIntent stays null and the plain MainActivity
            // intent below is used.
            if (longOptional == AppDelegate.instance.userId) {
                val meeting = intent.getLongOptional(NOTIFICATION_MEETING)
                val meetingRating = intent.getLongOptional(NOTIFICATION_MEETING_RATING)
                val chatMessage = intent.getStringOptional(NOTIFICATION_CHATMESSAGE)
                val person = intent.getLongOptional(NOTIFICATION_PERSON)
                val id = intent.getIntExtra(NOTIFICATION_ID, -1)
                val session = intent.getLongOptional(NOTIFICATION_SESSION)

                "start main activity for notification -> " +
                        "\n\tmeeting: $meeting," +
                        "\n\tmeeting id rating: $meetingRating," +
                        "\n\tchatMessage: $chatMessage," +
                        "\n\tsession: $session," +
                        "\n\tperson: $person," +
                        "\n\tnotificationId: $id"
                    .let {
                        FirebaseCrashlytics.getInstance().log(it)
                    }

                mainIntent = MainActivity.intentFromNotification(
                    this,
                    id,
                    meeting,
                    meetingRating,
                    person,
                    chatMessage,
                    session,
                )
            }
        } else if (action != null && action.contains(NOTIFICATION_ACTION_OPEN_MENU)) {
            // A menu extra that is missing or of another type leaves mainIntent null, so the plain
            // intent is used.
            val menu = intent.getSerializableExtra(EXTRA_NOTIFICATION_MENU_TYPE) as? ApplicationMenuType
            if (menu != null) {
                val uuid = action.split(" ").getOrNull(1)
                val id = intent.getIntExtra(NOTIFICATION_ID, -1)
                mainIntent = MainActivity.intentOpenMenuFromNotification(this, id, uuid, menu)
            }
        }

        // Fallback when there is no action, when the action is unknown, or when a notification
        // branch set nothing. CLEAR_TOP brings an existing MainActivity to the top and removes the
        // activities above it.
        if (mainIntent == null) {
            mainIntent = Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }

        // MainActivity is started first and this activity is finished right after, so the launch
        // screen is not kept behind it.
        startActivity(mainIntent)
        finish()

        // After the hand-off, the stored download event and user and the OTP event JSON that
        // startLogin wrote are removed, so a later launch does not read stale values.
        AppDelegate.instance.sharedPreferences.apply {
            remove(ARG_Download_FRAGMENT_EVENT)
            remove(ARG_Download_FRAGMENT_USER)
            remove(ARG_LoginOTPFragment_EVENT)
        }
        AppDelegate.instance.afterStartMainActivity()
    }

    /**
     * Maps each view model action to a screen change. StartAuthorization and Download hide the app
     * bar, and SelectEvent shows it. Both deep link actions restart authorization in the view
     * model with the link's id, token and event.
     */
    private fun handleAction(action: LaunchViewModel.Action) {
        "handleAction(action: $action)".log(TAG)
        when (action) {
            Action.StartAuthorization -> {
                setFullScreen(true)
                showFragmentNav(R.id.launchStartAuthFragment)
            }
            Action.LoadEvents -> { setFullScreen(true) }
            is Action.Login -> { startLogin(action.user) }
            Action.SelectEvent -> startChooseEvent()
            Action.Download -> {
                setFullScreen(true)
                openDownloadFragment()
            }
            Action.StartMainActivity -> startMainActivity()
            is Action.ErrorHandleDeeplink -> action.messageString?.let {
                showError(it)
            } ?: action.messageStringId?.let {
                showError(getString(it))
            }
            Action.LogoutInfoScreen -> { }
            is Action.DeepLinkReset -> viewModel.startSoftAuth(
                action.id,
                action.token,
                action.event
            )
            is Action.DeepLinkActivation -> viewModel.startSoftAuth(
                action.id,
                action.token,
                action.event
            )
            is Action.ErrorLoadingEvents -> showError(action.messageString)
        }
    }

    private fun handleInsets() {
        binding.launchAppBar.doOnApplyWindowInsets { _, insets, _ -> insets }
        binding.toolbar.doOnApplyWindowInsets { _, insets, _ -> insets }
    }

    /**
     * Without video, it waits for the splash image container's first layout, then starts the view
     * model countdown unless the splash is already hidden. With video, it builds the player once.
     * When the player is not playing, it seeks to the saved item and position and prepares;
     * playWhenReady starts playback as soon as the player is ready.
     */
    private fun initializePlayer() {
        if(!enableVideo) {
            binding.splashImageContainer.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.splashImageContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    if (viewModel.splashHidden.value != true) {
                        TAG.log("create countdown timer")
                        viewModel.startCountdown()
                    }
                }
            })
            return
        }

        val playbackPosition = viewModel.playbackPosition
        "initializePlayer# playbackPosition: $playbackPosition".log(TAG)
        if (player == null) {
            player = ExoPlayer.Builder(this).build().also { player ->
                binding.videoView.player = player

                binding.videoView.setShowNextButton(false)
                binding.videoView.setShowPreviousButton(false)

                val mediaItem: MediaItem = MediaItem.fromUri(videoUri)
                player.setMediaItem(mediaItem)
                player.playWhenReady = true
                player.addListener(playbackStateListener)
            }

        }

        // Seeking to viewModel.currentItem and playbackPosition, which releasePlayer saved,
        // continues the video from where onStop stopped it instead of from the start.
        player?.also {
            if (!it.isPlaying) {
                it.seekTo(viewModel.currentItem, viewModel.playbackPosition)
                it.prepare()
            }
        }
    }

    /**
     * READY fades out the static splash image so the video shows through. ENDED and errors release
     * the player and notify the view model, which decides when the splash ends.
     */
    private fun playbackStateListener(): Player.Listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            val stateString: String = when (playbackState) {
                Player.STATE_IDLE -> "ExoPlayer.STATE_IDLE      -"
                Player.STATE_BUFFERING -> "ExoPlayer.STATE_BUFFERING -"
                Player.STATE_READY -> {
                    binding.splashImageContainer.animate().alpha(0.0f)
                    "ExoPlayer.STATE_READY     -"
                }
                Player.STATE_ENDED -> {
                    releasePlayer()
                    viewModel.videoSplashPlayCompleted()
                    "ExoPlayer.STATE_ENDED     -"
                }
                else -> "UNKNOWN_STATE             -"
            }
            "changed state to $stateString".log(TAG)
        }

        override fun onPlayerError(error: PlaybackException) {
            releasePlayer()
            viewModel.onVideoSplashError()

            error.extendedLog(TAG)
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            "onVideoSizeChanged# videoSize: $videoSize".log(TAG)
        }
    }

    /**
     * Compares the root size with the video ratio and sets one dimension to 0, which
     * ConstraintLayout treats as match-constraint. The other dimension keeps its layout value.
     */
    private fun updateVideoSize() {
        val measuredWidth = binding.root.measuredWidth
        val measuredHeight = binding.root.measuredHeight
        // width is the video width that fits the root's height, and height is the video height
        // that fits the root's width.
        val width = (measuredHeight * ratio).toInt()
        val height = (measuredWidth / ratio).toInt()
        "size: $measuredWidth x $measuredHeight, $width x $height".log(TAG)

        val videoView: View = binding.videoView
        val params = videoView.layoutParams as ConstraintLayout.LayoutParams
        // let the side that overflows the video ratio follow the constraints
        if (measuredWidth == width) {
            if (measuredHeight > height) {
                params.width = 0
            } else {
                params.height = 0
            }
        } else if (measuredWidth > width) {
            params.height = 0
        } else {
            params.width = 0
        }
        "set new size: ${params.width} x ${params.height}".log(TAG)
        videoView.layoutParams = params
        binding.videoView.requestLayout()
    }

    override fun onStart() {
        super.onStart()

    }

    /**
     * Rebuilds the player that onStop released, so returning to the screen resumes the splash
     * video.
     */
    override fun onResume() {
        super.onResume()
        if (player == null) {
            initializePlayer()
        }

        isOnSaveInstanceStateCalled = false
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    /**
     * Saves the position and item index into the view model before releasing, then clears the
     * field. With no player, it only sets the field to null.
     */
    private fun releasePlayer() {
        player?.let {
            viewModel.playbackPosition = it.currentPosition
            viewModel.currentItem = it.currentMediaItemIndex
            it.release()

            "releasePlayer# playbackPosition: ${viewModel.playbackPosition}".log(TAG)
        }
        player = null
    }

    /**
     * Stores the mode in the view model so onCreate can restore it, and passes the same flag to
     * the app bar's setHidden.
     */
    private fun setFullScreen(fullScreen: Boolean) {
        viewModel.fullScreen = fullScreen
        binding.launchAppBar.setHidden(fullScreen)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isOnSaveInstanceStateCalled = true

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isOnSaveInstanceStateCalled = false
    }

    private fun startChooseEvent() {
        setFullScreen(false)
        showFragmentNav(R.id.launchEventSelectionFragment)
    }

    /**
     * Needs a selected event. Without one it restarts the view model flow instead of navigating.
     */
    private fun openDownloadFragment() {
        setFullScreen(true)
        FirebaseCrashlytics.getInstance().log("showFragment(DownloadDataFragment())")
        val event = viewModel.event
        if (event != null) {
            FirebaseCrashlytics.getInstance().log("showFragment#DownloadDataFragment event: ${event.id}")
            showFragmentNav(
                R.id.launchDownloadFragment,
                DownloadDataFragment.bundle(event, AppDelegate.instance.user)
            )
        } else {
            viewModel.startFlow()
        }
    }

    private fun openNotificationSettings() {
        val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
        intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        startActivity(intent)
    }

    /**
     * Login, authorization, download and password callbacks from child screens all forward to the
     * view model, which emits the next action.
     */
    override fun loginSuccess(userJson: String) {
        "loginSuccess".log(TAG)
        viewModel.loginSuccess(userJson)
    }

    override fun unAuthorizeAccess() {
        viewModel.unAuthorize()
    }

    /**
     * Lets child fragments read the currently selected event through TakeEventConfigInterface.
     */
    override val event: Event? get() = viewModel.event

    override fun didFinishedLoadData() {
        viewModel.finishLoadData()
    }

    override fun cancelAction() {
        viewModel.backFromDownload()
    }

    /**
     * "db_updated" hands off to MainActivity through startMainActivity; other values change
     * nothing.
     */
    override fun receiveNotification(notification: String?) {
        when (notification) {
            "FINISH_ALL_ACTIVITIES" -> { }
            "db_updated" -> startMainActivity()
        }
    }

    /**
     * Reads finish before enableFinish sets it, so only the first call can defer. That call defers
     * through startDelay when the intent has no action or ACTION_VIEW, the splash screen setting
     * is on and the splash is hidden. A later call, such as the one from the splashHidden
     * collector in onCreate once finish is set, goes to finishActivity.
     */
    private fun startMainActivity() {
        val finished = viewModel.finish
        viewModel.enableFinish()
        if(
            (intent.action == null || intent.action == Intent.ACTION_VIEW)
            && AppDelegate.instance.commonSettings.enableSplashScreen == true
            && viewModel.splashHidden.value == true
            && !finished
        ) {
            viewModel.startDelay()
        }
        else {
            finishActivity()
            // Only the hand-off path decrements the idling resource; the deferred path leaves the
            // count unchanged.
            EspressoIdlingResource.decrement()
        }
    }

    /**
     * Dismissing the error dialog restarts the launch flow. Dismissing the critical update dialog
     * closes this activity.
     */
    override fun onAlertDialogDismiss(dialog: AlertDialogFragment) {
        when(dialog.tag) {
            TAG_DIALOG_FRAGMENT_ERROR -> {
                viewModel.startFlow()
            }
            TAG_DIALOG_FRAGMENT_UPDATE -> {
                finish()
            }
        }
    }

    /**
     * Colorize app
     * @param colors Colors to use. If colors equal null, common colors will be used. ([primaryColor, toolbarIconColor, toolbarTextColor])
     */
    override fun colorize(colors: List<Int>?) {
        // A list shorter than three leaves the missing parts unchanged; for example, a one-color
        // list only changes the app bar background.
        val appColors = colors ?: commonColors
        val primaryColor: Int? = appColors.getOrNull(0)
        primaryColor?.let {
            binding.launchAppBar.setBackgroundColor(it)
        }

        val buttonColor: Int? = appColors.getOrNull(1)
        buttonColor?.let {
            binding.toolbar.apply {

                // SRC_ATOP keeps each icon's shape and replaces its color. Only direct ImageView
                // children get the filter; the overflow icon is tinted through its own wrapped
                // drawable.
                val colorFilter = PorterDuffColorFilter(
                    it,
                    PorterDuff.Mode.SRC_ATOP
                )
                for (i in 0 until childCount) {
                    getChildAt(i)?.let {
                        if (it is ImageView) {
                            it.drawable?.colorFilter = colorFilter
                        }
                    }
                }

                val overflowDrawable = overflowIcon?.let {
                    val wrapDrawable = DrawableCompat.wrap(it)
                    DrawableCompat.setTint(wrapDrawable, buttonColor)
                    wrapDrawable
                }
                overflowIcon = overflowDrawable
            }
        }

        val titleColor: Int? = appColors.getOrNull(2)
        titleColor?.let {
            binding.toolbar.setTitleTextColor(it)
            binding.toolbar.setSubtitleTextColor(it)
        }
    }

    /**
     * The dialog is shown under the update tag, so onConfirm opens the store page and
     * onAlertDialogDismiss closes this activity.
     */
    internal fun showCriticalUpdateDialogue() {
        AlertDialogFragment.newInstance(
            this,
            R.string.dialog_critical_update,
            null,
            null,
            R.string.dialog_update_button
        ).show(supportFragmentManager, TAG_DIALOG_FRAGMENT_UPDATE)
    }

    private fun showDeeplinkReset(id: Long, token: String, eventId: Long) {
        ChangePasswordDialog.instantiate(id, token, eventId, true)
            .show(supportFragmentManager, TAG_CHANGE_PASSWORD_FRAGMENT)
    }

    /**
     * However the dialog closes, the dismiss listener tells AppDelegate to finish activities with
     * the unauthorized-access state.
     */
    internal fun showLogoutInfoDialogue() {
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.dialog_logout_message)
            .setPositiveButton(R.string.ok) { _, _ -> }
            .setOnDismissListener {
                AppDelegate.instance.finishActivities(FinishActivitiesState.UnAuthorizedAccess)
            }
            .show()
    }

    override fun userLoginSuccess(userJson: User.UserJson) {
        "userLoginSuccess(accountId: ${userJson.accountId})".log(TAG)

        val user = userJson

        // Requests a square visitor image sized from 200 dp. If dpToPx gives 600, the size
        // parameter is "600x600". The result is not awaited; Glide loads it in the background,
        // which fills its cache.
        200.dpToPx.let { size->
            val uri = AppDelegate.instance.commonSettings.apiUri
                .buildUpon()
                .appendPath("app/image")
                .appendQueryParameter("model", "visitor")
                .appendQueryParameter("id", user.accountId.toString())
                .appendQueryParameter("size", "${size}x${size}")

            Glide.with(this@LaunchActivity).asBitmap()
                .load(uri.toString())
                .apply(viewModel.requestOptions)
                .submit()
        }

        // The same user is passed on right after the image request is submitted; this call does
        // not wait for the image.
        viewModel.loginSuccess(userJson)
    }

    /**
     * Shown under the error tag, so its dismissal restarts the flow in onAlertDialogDismiss. A
     * null message falls back to a generic text.
     */
    private fun showError(message: String?) {
        "showError($message)".log(TAG)
        val text = message ?: run {
            getString(R.string.something_wrong)
        }

        AlertDialogFragment.newInstance(
            this,
            R.string.error,
            null,
            text,
            R.string.ok
        ).also {
            it.show(supportFragmentManager, TAG_DIALOG_FRAGMENT_ERROR)
        }
    }

    /**
     * Showing the splash starts a player if none exists and hides the system bars. Hiding it
     * releases the player, which saves its position, and shows the system bars again. Both paths
     * send the same timing event.
     */
    internal fun showSplashScreen(show: Boolean) {
        "showSplashScreen(show: $show)".log(TAG)
        if (show) {
            AppDelegate.instance.analyticManager
                .sendTimingAnalytic("splash_screen")
            if (player == null) {
                initializePlayer()
            }
            window?.hideSystemUI()
        } else {
            AppDelegate.instance.analyticManager
                .sendTimingAnalytic("splash_screen")
            releasePlayer()
            window?.showSystemUI()
        }

        binding.splashContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showFragmentNav(id: Int, args: Bundle? = null) {
        navController.navigate(id, args)
    }

    private fun showFragmentNav(navDirections: NavDirections) {
        navController.navigate(navDirections)
    }

    /**
     * Used by both the toolbar arrow and system back. On a login destination with back enabled, it
     * leaves login mode and then either restarts the flow in back-to-main mode or returns to event
     * selection. Elsewhere it is a plain pop; if that pop fails, super decides, and a false result
     * makes the back callback finish the activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        val isLoginFragment = loginFragmentsList.contains(navController.currentDestination?.id)
        val res = if (isLoginFragment && viewModel.enableShowBackOnLogin.value == true) {
            viewModel.loginMode = false
            if(viewModel.backToMainMode) {
                viewModel.startFlow()
            }
            else if (!navController.popBackStack(R.id.launchEventSelectionFragment, false)) {
                navController.popBackStack()
                navController.navigate(R.id.launchEventSelectionFragment)
            }

            true
        } else {
            navController.popBackStack()
        }

        return res || super.onSupportNavigateUp()
    }

    /**
     * With no event, it restarts the flow. Otherwise a non-empty external login URL takes
     * priority, then OTP mode; a missing config or OTP flag falls back to regular login. The
     * optional user is passed to whichever login screen is chosen.
     */
    fun startLogin(user: String? = null) {
        "startLogin(user: $user)".log(TAG)
        when (viewModel.event) {
            null -> viewModel.startFlow()
            else -> {
                title = viewModel.event?.title
                setFullScreen(false)
                // navigate returns Unit, so let yields a non-null value when a URL exists. The
                // lambda after the elvis is invoked only when no URL exists.
                viewModel.event?.config?.externalLoginUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                    navController.navigate(
                        R.id.launchExternalLoginFragment,
                        ExternalLoginFragment.bundle(url, viewModel.event?.webUrl)
                    )
                } ?: {
                    viewModel.event?.config?.isOTPMode?.let { isOtpMode ->
                        if (isOtpMode) {
                            // The event JSON is saved to shared preferences before navigating,
                            // under the key that finishActivity removes later.
                            Event.gson.toJson(viewModel.event)
                                .also {
                                    AppDelegate.instance.sharedPreferences.put(
                                        ARG_LoginOTPFragment_EVENT,
                                        it
                                    )
                                }
                            navController.navigate(
                                R.id.launchLoginOTPFragment,
                                LoginOTPFragment.bundle(user)
                            )
                        } else {
                            showFragmentNav(R.id.launchLoginRegularFragment, LoginFragment.bundle(user))
                        }
                    } ?: showFragmentNav(R.id.launchLoginRegularFragment, LoginFragment.bundle(user))
                }()
            }
        }
    }

    override fun onChangePasswordDismiss() {
        viewModel.startFlow()
    }

    /**
     * Only a confirm from the critical update dialog does anything: it opens the store details URI
     * through openInIntent.
     */
    override fun onConfirm(
        dialog: DialogFragment,
        reminderChecked: Boolean,
        endDate: String?
    ) {
        when (dialog.tag) {
            TAG_DIALOG_FRAGMENT_UPDATE -> {
                "market://details?id=com.example.eventapp"
                    .toUri()
                    .openInIntent(this)
            }
        }
    }

    override fun didChangedPassword() {
        viewModel.didChangedPassword()
    }

    /**
     * Every extra key and action prefix contains TAG, the simple class name, so they are specific
     * to this activity. The builders below write them, and finishActivity and onNewIntent read
     * them.
     */
    companion object {
        const val ARG_Download_FRAGMENT_EVENT = "DownloadDataFragment.fragment.event"
        const val ARG_Download_FRAGMENT_USER = "DownloadDataFragment.fragment.user"
        const val ARG_LoginOTPFragment_EVENT = "LoginOTPFragment.user"

        private const val TAG_SPLASH_SCREEN = "splash fragment"
        private val TAG = LaunchActivity::class.java.simpleName
        private val TAG_TASK_FRAGMENT = TAG + ".fragment"
        val TAG_START_LOGIN = "$TAG.login"
        val TAG_CHOOSE_EVENT = "$TAG.choose event"
        val TAG_BACK_TO_MAIN = "$TAG.backToMain"

        private val NOTIFICATION_MEETING = "$TAG.notification.MEETING"
        private val NOTIFICATION_MEETING_RATING = "$TAG.notification.MEETING.rating"
        private val NOTIFICATION_CHATMESSAGE = "$TAG.notification.CHATMESSAGE"
        private val NOTIFICATION_PERSON = "$TAG.notification.PERSON"
        private val NOTIFICATION_ACCOUNT = "$TAG.notification.ACCOUNT"
        private val NOTIFICATION_ID = "$TAG.notification.ID"

        private val NOTIFICATION_LINK_TO_OPEN = "$TAG.notification.link"
        private val NOTIFICATION_STAT_LIST_ID = "$TAG.notification.link.stat.id"
        private val NOTIFICATION_SESSION = "$TAG.notification.SESSION"
        private val NOTIFICATION_ACTION = "action.NOTIFICATION.$TAG"
        private val NOTIFICATION_ACTION_OPEN_MENU = "action.open.menu.from.notification.$TAG"
        private val NOTIFICATION_ACTION_OPEN_LINK = "action.notification.open.link.$TAG"
        private val EXTRA_NOTIFICATION_MENU_TYPE = "open menu from notification.$TAG.menu"

        private val TAG_DIALOG_FRAGMENT = "$TAG.dialog.fragment"
        private val TAG_DIALOG_FRAGMENT_ERROR = "$TAG_DIALOG_FRAGMENT.error"
        private val TAG_DIALOG_FRAGMENT_UPDATE = "$TAG_DIALOG_FRAGMENT.update"
        private val TAG_CHANGE_PASSWORD_FRAGMENT = "$TAG_DIALOG_FRAGMENT.change.password"

        private val TAG_LOGOUT_DIALOG_FRAGMENT = "$TAG.logout.dialog.fragment"

        private const val PLAYBACK_TIME = "play_time"

        /**
         * Request code matched in onRequestPermissionsResult to recognize the storage request.
         */
        private const val REQUEST_PERMISSIONS = 259

        /**
         * Builds the intent for a notification tap. CLEAR_TOP with SINGLE_TOP routes it to
         * onNewIntent when this activity is already on top. The action carries the uuid after a
         * space, and finishActivity compares the account extra with the current user id.
         */
        fun intentForNotification(
            context: Context,
            id: Int = 0,
            uuid: String,
            user: Long,
            chatMessage: String? = null,
            meeting: Long? = null,
            session: Long? = null,
            person: Long? = null,
            meetingIdRating: Long? = null,
        ): Intent {
            return Intent(
                context,
                LaunchActivity::class.java
            ).apply {
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                action = "$NOTIFICATION_ACTION $uuid"

                putExtra(NOTIFICATION_CHATMESSAGE, chatMessage)
                putExtra(NOTIFICATION_MEETING, meeting)
                putExtra(NOTIFICATION_PERSON, person)
                putExtra(NOTIFICATION_MEETING_RATING, meetingIdRating)
                putExtra(NOTIFICATION_SESSION, session)

                putExtra(NOTIFICATION_ID, id)
                putExtra(NOTIFICATION_ACCOUNT, user)
            }
        }


        /**
         * The open-link variant. finishActivity tests it first and passes the link, id, uuid and
         * stat list id to MainActivity without any account check.
         */
        fun intentForNotificationLink(
            context: Context,
            id: Int,
            uuid: String,
            uri: String?,
            statListId: Int?
        ): Intent {
            return Intent(
                context,
                LaunchActivity::class.java
            ).apply {
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                action = "$NOTIFICATION_ACTION_OPEN_LINK $uuid"

                putExtra(NOTIFICATION_LINK_TO_OPEN, uri)
                putExtra(NOTIFICATION_ID, id)
                putExtra(NOTIFICATION_STAT_LIST_ID, statListId)
            }
        }

        /**
         * The open-menu variant. finishActivity reads the menu type back from the serializable
         * extra and does not look at the account extra.
         */
        fun intentForNotificationMenu(
            context: Context,
            uuid: String?,
            user: Long?,
            menu: ApplicationMenuType
        ): Intent {
            return Intent(
                context,
                LaunchActivity::class.java
            ).apply {
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                action = "$NOTIFICATION_ACTION_OPEN_MENU $uuid"

                putExtra(EXTRA_NOTIFICATION_MENU_TYPE, menu)
                putExtra(NOTIFICATION_ACCOUNT, user)
            }.also {
                "intentForNotificationMenu: menu type: $menu"
                    .log(TAG)
            }
        }
    }
}
