/*
 * Shows a download screen while a view model synchronises event data, and reports the outcome to
 * the host activity through OnDownloadInteractionListener. The event and user are handed over
 * through shared preferences by the companion factories rather than through fragment arguments. In
 * onViewCreated the screen is themed from event config, and then three view-model flows are
 * collected while the view is started: badge visibility, sync state and indeterminate progress.
 * Retryable errors come through a separate observer and open a non-cancelable dialog, whose answer
 * either restarts synchronisation or cancels.
 */
package com.teldelor.demo.launch.download

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.badge.UserBadgeFragment
import com.teldelor.demo.databinding.FragmentDownloadDataBinding
import com.teldelor.demo.dialogs.AlertDialogFragment
import com.teldelor.demo.dialogs.AlertDialogFragment.AlertDialogListener
import com.teldelor.demo.launch.LaunchColorizeListener
import com.teldelor.demo.launch.login.TakeEventConfigInterface
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.tools.SynchroState
import com.teldelor.demo.tools.analytics.socket.AnalyticsTimingInfoInterface
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.doOnApplyWindowInsets
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.widget.UniversalExternalImage

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Download screen that forwards sync results to its activity and doubles as the listener for its
 * own retry dialog.
 */
class DownloadDataFragment : Fragment(R.layout.fragment_download_data), AlertDialogListener, AnalyticsTimingInfoInterface {

    /**
     * Implemented by the host activity; each call is dropped silently when the activity does not
     * implement it.
     */
    interface OnDownloadInteractionListener {

        fun didFinishedLoadData()

        fun cancelAction()

        fun unAuthorizeAccess()
    }

    companion object {
        private const val TAG_DIALOG_FRAGMENT = "DownloadDataFragment.alert.dialog"

        private const val TAG_FRAGMENT_BADGE = "DownloadDataFragment.fragment.badge"

        internal val TAG: String = DownloadDataFragment::class.java.simpleName

        /**
         * Shared-preference keys, not bundle keys, despite the argument naming.
         */
        private const val ARGUMENT_EVENT_KEY = "DownloadDataFragment.fragment.event"
        private const val ARGUMENT_USER_KEY = "DownloadDataFragment.fragment.user"

        // Event and user are passed through shared preferences; the returned bundle stays empty.
        fun bundle(event: Event, user: User?) = bundleOf()
        .apply {
            // The event is serialised with Event.gson, and the user is serialised with cryptAEAD
            // and the event id; a null user stores a null user JSON.
            val json = Event.gson.toJson(event)
            val userJson = user?.toJson(
                AppDelegate.instance.cryptAEAD, event.id)

            AppDelegate.instance.sharedPreferences.apply {
                put(ARGUMENT_EVENT_KEY, json)
                put(ARGUMENT_USER_KEY, userJson)
            }
        }

        /**
         * Writes the same two preference entries as bundle, then attaches an empty argument
         * bundle.
         */
        fun instantiate(event: Event, user: User?) = DownloadDataFragment().apply {
            val bundle = bundleOf()
            val json = Event.gson.toJson(event)
            val userJson = user?.toJson(AppDelegate.instance.cryptAEAD, event.id)

            AppDelegate.instance.sharedPreferences.apply {
                put(ARGUMENT_EVENT_KEY, json)
                put(ARGUMENT_USER_KEY, userJson)
            }
            arguments = bundle
        }
    }

    /**
     * Assigned in onViewCreated; updateState and the collectors touch it only after that point.
     */
    private lateinit var binding: FragmentDownloadDataBinding

    /**
     * Resolved on every access, so it is null while detached or when the activity lacks the
     * interface.
     */
    private val listener: OnDownloadInteractionListener?
        get() = activity as? OnDownloadInteractionListener

    override val timingAnalyticName: String = "downloading"

    /**
     * Scoped to this fragment, so sync state survives configuration changes.
     */
    private val viewModel: DownloadViewModel by viewModels {
        DownloadViewModel.ViewModelFactory()
    }

    /**
     * Built on first access from the API base URL; its %d expects a numeric id.
     */
    private val imageUrlFormat: String by lazy {
        AppDelegate.instance.commonSettings.apiUrl + "/app/image/?model=visitor&id=%d&size=1000x1000&circle=0"
    }

    /**
     * With cancelable = false, the user must choose retry or cancel to leave the dialog.
     */
    private fun showError(@StringRes errorId: Int) {
        AlertDialogFragment.newInstance(
            requireContext(),
            R.string.error,
            null,
            getString(errorId),
            R.string.retry,
            R.string.cancel,
            cancelable = false
        ).show(childFragmentManager, TAG_DIALOG_FRAGMENT)
    }

    /**
     * Caches both source and transformed data on disk, so a later load of the preloaded badge
     * photo can be served locally.
     */
    private val requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)

    /**
     * TryToRepeat and NoInternet do nothing here because the errorAction observer shows the
     * dialogs for them; only Finish and UnAuthorizedAccess reach the host.
     */
    private fun updateState(state: SynchroState) {
        when(state) {
            is SynchroState.Progress -> {
                binding.progressBarDownload.progress = state.progress
            }
            SynchroState.Finish -> listener?.didFinishedLoadData()
            SynchroState.TryToRepeat -> {
            }
            SynchroState.NoInternet -> {
            }
            SynchroState.UnAuthorizedAccess -> {
                listener?.unAuthorizeAccess()
            }
            else -> Unit
        }
    }

    override fun onAlertDialogDismiss(dialog: AlertDialogFragment) = Unit

    /**
     * Retry restarts synchronisation with the badge check, and any other answer hands cancellation
     * to the activity; the tag is ignored.
     */
    override fun onConfirm(dialog: DialogFragment, confirmed: Boolean, tag: String?) {
        if (confirmed) {
            viewModel.startSynchronisationWithBadgeCheck()
        } else {
            listener?.cancelAction()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding and its lifecycle owner must exist before any flow collection below writes to
        // views.
        binding = FragmentDownloadDataBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner

        // Back presses are consumed while data is downloading.
        activity
            ?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner) {
            }

        // Runs only when the event config has a loading image; video_splash shows until the image
        // arrives.
        viewModel.event.config?.loadingImage?.let { bg ->
            Glide.with(binding.root.context)
                .load(bg)
                .placeholder(R.drawable.video_splash)
                .into(binding.backgroundImage)
        }

        // Adds the system bottom inset to the initial padding rather than to the current padding,
        // so repeated inset dispatches do not stack. For example, 16px initial padding with a 48px
        // inset gives 64px.
        binding.progressContainer.doOnApplyWindowInsets { view, insets, initialState ->
            val realInset = initialState.bottom + insets.systemWindowInsetBottom
            view.updatePadding(bottom = realInset)
            insets
        }

        // Hidden only when the setting is exactly false; a null value leaves the text shown.
        binding.loadingText.setHidden(AppDelegate.instance.commonSettings.showDownloadingText == false, false)

        (activity as? TakeEventConfigInterface)?.let { _activity ->
            _activity.event?.config?.let {
                (activity as? LaunchColorizeListener)?.colorize(listOf(it.color1, it.color3, it.color6))
                // Colours come from the activity's event, not the view model's event, and are
                // applied only when both that event and its config are present.
                binding.root.background = ColorDrawable(it.color1)
            }
        }

        // Only TryToRepeat and NoInternet open the retry dialog; other error states are ignored.
        viewModel.errorAction.observe(viewLifecycleOwner) {
            it?.infoOrNull?.let { error ->
                when(error) {
                    SynchroState.TryToRepeat -> {
                        showError(R.string.some_went_wrong_click)
                    }
                    SynchroState.NoInternet -> {
                        showError(R.string.no_internet_connection)
                    }
                    else -> {

                    }
                }
            }
        }

        // Collection starts at STARTED and is cancelled on stop, and each launchIn(this) runs its
        // collector in parallel inside that scope.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The savedInstanceState check prevents adding a second badge after recreation,
                // since the child fragment manager restores the existing one.
                viewModel.showBadge.onEach { showBadge ->
                    if (showBadge && savedInstanceState == null) {
                        viewModel.user?.let { user ->
                            StringBuilder().apply {
                                append("image url: imageBucket ")
                                append(viewModel.event.imageBucket)
                                append(", suffix ")
                                append(user.account?.account?.photoSuffix)
                            }
                            // The URL is later used as a format string that takes two size
                            // arguments.
                            val url = UniversalExternalImage.getImageStringUrl(
                                viewModel.event.imageBucket,
                                user.account?.account?.photoSuffix
                            )
                            // Falls back to 100px without a context; a 300px dimension yields a
                            // URL formatted with 300 and 300. Locale.US keeps the digits ASCII.
                            val size = context?.resources?.getDimensionPixelSize(R.dimen.img_default_size_large) ?: 100
                            val realUrl = if (url != null) {
                                String.format(Locale.US, url, size, size)
                            } else null
                            StringBuilder().apply {
                                append("image url: ")
                                append(realUrl)
                            }
                            // Only warms Glide's cache for the badge photo; nothing is displayed
                            // here.
                            Glide.with(this@DownloadDataFragment)
                                .asBitmap()
                                .load(realUrl)
                                .apply(requestOptions)
                                .preload()
                            childFragmentManager.beginTransaction().apply {
                                add(R.id.badge_container, UserBadgeFragment.newInstance(viewModel.event, user), TAG_FRAGMENT_BADGE)
                            }.commit()
                        }
                    }
                    // Visibility follows every emission, including the ones skipped for restored
                    // state.
                    binding.badgeContainer.visibility = if (showBadge) View.VISIBLE else View.GONE
                }.launchIn(this)

                viewModel.currentState.onEach { state ->
                    updateState(state)
                }.launchIn(this)

                // Switches the bar between indeterminate mode and the numeric progress set by
                // updateState.
                viewModel.progressIndeterminateState.onEach { indeterminate ->
                    binding.progressBarDownload.isIndeterminate = indeterminate
                }.launchIn(this)
            }
        }
    }
}
