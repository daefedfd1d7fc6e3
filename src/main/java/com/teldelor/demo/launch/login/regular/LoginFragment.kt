/*
 * Login screen for one event: it binds the layout to a LoginViewModel built for that event,
 * handles the login, register, forgot-password and powered-link actions, and restyles the screen
 * from the event's config each time the event flow emits. onViewCreated wires the binding, window
 * insets and prefilled login, then starts collectors and LiveData observers while the view is at
 * least STARTED. Those observers turn view model results into snackbars, a host callback on
 * successful login and Espresso idling counts. Forgot password opens a configured URL, sends a
 * request with the typed login, or asks for an email in an AlertDialogFragment whose onConfirm
 * feeds the same request path.
 */
package com.teldelor.demo.launch.login.regular

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.icu.text.DateIntervalFormat
import android.icu.util.DateInterval
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentLaunchLoginBinding
import com.teldelor.demo.dialogs.AlertDialogFragment
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.launch.LaunchColorizeListener
import com.teldelor.demo.launch.login.LoginFragmentInterface
import com.teldelor.demo.launch.login.LoginFullClickInteraction
import com.teldelor.demo.launch.login.LoginRepository
import com.teldelor.demo.launch.login.LoginSnackbarManager
import com.teldelor.demo.launch.login.LoginViewModelInterface
import com.teldelor.demo.launch.login.TakeEventConfigInterface
import com.teldelor.demo.launch.register.WebRegisterActivity
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.tools.utils.OnEditorEnterAction
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.demo.ui.setVisibility
import com.teldelor.libraries.utils.extension.doOnApplyWindowInsets
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.hideKeyboard
import com.teldelor.libraries.utils.extension.isValidUrl
import com.teldelor.libraries.utils.extension.openInBrowser
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.text.FieldPosition
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts as the layout's click handler through data binding and as the listener for the
 * forgot-password email dialog, so dialog results come back through onConfirm.
 */
class LoginFragment : BaseColorableFragment(R.layout.fragment_launch_login),
    AlertDialogFragment.AlertDialogListener, LoginFullClickInteraction, LoginFragmentInterface {

    /**
     * Assigned in onViewCreated; updateViewByConfig and every observer read it, so none of them
     * may run before the view exists.
     */
    private lateinit var binding: FragmentLaunchLoginBinding

    /**
     * The factory picks the event from a host activity implementing TakeEventConfigInterface, then
     * from AppDelegate.instance.event, and throws IllegalStateException on first access if both
     * are null.
     */
    private val viewModel: LoginViewModel by viewModels {
        LoginViewModel.ViewModelFactory(
            event = (activity as? TakeEventConfigInterface)?.event ?: AppDelegate.instance.event ?: error("Missed event")
        )
    }

    /**
     * True means a login tap may proceed; onLogin clears it and a delayed post sets it back.
     */
    private val loginStarted = AtomicBoolean(true)

    /**
     * Reached from the single-click listener and the editor enter action, so both share this
     * guard.
     */
    override fun onLogin(view: View) {
        // prevent double action simple way
        if (!loginStarted.getAndSet(false))
            return
        // Comparing with true treats a null LiveData value as a disabled button, so the request is
        // skipped.
        if (viewModel.enableLoginButton.value == true) {
            view.hideKeyboard()
            Log.d(TAG, "startLogin: $this")
            (activity as? AppCompatActivity)?.apply {
                // Turns off the action bar home button while the login request is under way.
                supportActionBar?.setHomeButtonEnabled(false)
            }
            viewModel.loginRequest()
        }
        // Runs whether or not a request was sent, so the guard reopens after 250 ms in both cases.
        view.postDelayed({ loginStarted.set(true) }, 250)
    }

    /**
     * An external registration URL takes precedence and opens in the browser; otherwise
     * registerUrl opens in WebRegisterActivity.
     */
    override fun onRegister(view: View) {
        view.hideKeyboard()
        val event = viewModel.event.value
        val eventConfig = event.config
        // If external registration is on but its URL is null, control falls through to the
        // registerUrl path below.
        if (eventConfig?.externalRegistration == true) {
            val externalRegistrationUrl = eventConfig.externalRegistrationUrl
            if (externalRegistrationUrl != null) {
                Log.d(TAG, "externalRegistrationUrl: $externalRegistrationUrl")
                Uri.parse(externalRegistrationUrl).openInBrowser(requireContext())
                return
            }
        }

        val registrationUrl = eventConfig?.registerUrl?.let { url ->
            Log.d(TAG, "registerUrl: $url")
            // A registerUrl that is not a valid URL is treated as relative and appended to
            // event.webUrl with no separator added; if webUrl is null the result is null.
            when {
                url.isValidUrl() -> url
                else -> event.webUrl?.let { frontUrl ->
                    Log.d(TAG, "frontUrl: $frontUrl")
                    frontUrl + url
                }
            }
        }
        // A null or empty result means the tap does nothing.
        if (!registrationUrl.isNullOrEmpty()) {
            startActivity(
                WebRegisterActivity.startIntent(view.context, registrationUrl)
            )
        }
    }

    override fun onForgot(view: View) {
        // The in-app request runs when no reset URL is configured, or when openInBrowser returns
        // false for the configured one.
        val resetPasswordUrl = AppDelegate.instance.commonSettings.resetPasswordUrl
        if (resetPasswordUrl == null
            || !Uri.parse(resetPasswordUrl).openInBrowser(requireContext())) {
            // Uses the login currently held by the view model, which may be null or empty.
            val login = viewModel.getUserLogin()
            sendForgotPasswordRequest(login)
        }
    }

    override fun onPower(view: View) {
        // A new LoginRepository is created on every tap.
        LoginRepository().onPower(activity)
    }


    /**
     * With no login it shows an input dialog whose confirmed text returns through onConfirm into
     * this method, so confirming an empty field shows the dialog again.
     */
    private fun sendForgotPasswordRequest(
        login: String?
    ) {
        if (login.isNullOrEmpty()) {
            // If the fragment has no context, nothing is shown.
            context?.let { context ->
                AlertDialogFragment.newInstance(
                    context = context,
                    titleRes = R.string.send_request_forgot_password,
                    messageText = null,
                    hint = context.resources?.getString(R.string.enter_email),
                    positiveButtonRes = R.string.ok,
                    negativeButtonRes = R.string.cancel,
                    inputText = true
                ).show(childFragmentManager, TAG_DIALOG_FRAGMENT)
            }
        } else {
            // Stays disabled until the resetPassword observer receives a response and enables it
            // again.
            binding.loginForgotButton.isEnabled = false
            viewModel.forgotPasswordRequest(login)
        }
    }

    /**
     * Forgot-button visibility is set even for a null config, and is then hidden; all other
     * styling runs only for a non-null config and is never reset, so earlier values stay.
     */
    private fun updateViewByConfig(config: Config?) {
        val enableForgot = AppDelegate.instance.commonSettings.enableResetPassword &&
                !config?.forgotPasswordUrl.isNullOrEmpty()

        binding.loginForgotButton.setHidden(!enableForgot)

        if (config != null) {
            Log.d(TAG, "config: ${config.trackColors}")
            (activity as? LaunchColorizeListener)?.colorize(
                listOf(
                    config.color1,
                    config.color3,
                    config.color6
                )
            )
            // Without a background URL, the image view keeps its current content.
            config.loginBackgroundUrl?.let { backgroundUrl ->
                Glide.with(this)
                    .load(backgroundUrl)
                    .into(binding.backgroundImage)
            }

            // The logo is preloaded and set by hand in onResourceReady; returning true there tells
            // Glide the resource was handled, and returning false on failure lets Glide's normal
            // failure handling run with the logo unchanged.
            Glide.with(this)
                .load(config.logoUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Posting sets the drawable through the view's message queue.
                        binding.loginLogoImage.post { binding.loginLogoImage.setImageDrawable(resource) }
                        return true
                    }
                })
                .preload()

            // The login title changes only when present, while the register title falls back to
            // the string resource.
            config.loginTitle?.let {
                binding.loginButton.text = it
            }
            binding.registerButton.text =
                config.registrationTitle ?: getString(R.string._button_register)
            binding.registerButton.setHidden(!config.showRegistrationButton)

            binding.loginEventInfoWrap.setHidden(!config.enableShowTitleOnLoginPage)

            // Each button gets a state list built from the configured color and a variant from
            // ColorManager.toColorWithAlpha with 200.
            binding.loginButton.setTextColor(
                ColorManager.buttonColorStates(
                    config.loginButtonTextColor,
                    ColorManager.toColorWithAlpha(200, config.loginButtonTextColor)
                )
            )
            binding.loginButton.backgroundTintList =
                ColorManager.buttonColorStates(
                    config.loginButtonBackgroundColor,
                    ColorManager.toColorWithAlpha(200, config.loginButtonBackgroundColor)
                )

            binding.registerButton.setTextColor(
                ColorManager.buttonColorStates(
                    config.registerButtonTextColor,
                    ColorManager.toColorWithAlpha(200, config.registerButtonTextColor)
                )
            )
            binding.registerButton.backgroundTintList =
                ColorManager.buttonColorStates(
                    config.registerButtonBackgroundColor,
                    ColorManager.toColorWithAlpha(200, config.registerButtonBackgroundColor)
                )
            // SRC_ATOP paints color4 over the spinner's own pixels while keeping its shape.
            binding.loginProgressBar.indeterminateDrawable.setColorFilter(
                PorterDuffColorFilter(
                    config.color4,
                    PorterDuff.Mode.SRC_ATOP
                )
            )

            val disclaimerText = config.disclaimerText
            if (disclaimerText != null) {
                binding.disclaimerContainer.visible()
                binding.disclaimerText.setHtml(disclaimerText, linkify = true)
                binding.disclaimerText.setTextColor(config.loginButtonTextColor)
                // setAlphaComponent with 178 of 255 makes the card about 70% opaque over the
                // background.
                binding.disclaimerContainer.setCardBackgroundColor(
                    ColorUtils.setAlphaComponent(
                        config.loginButtonBackgroundColor,
                        178
                    )
                )
            } else {
                // With no disclaimer text the card is removed from layout entirely.
                binding.disclaimerContainer.gone()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLaunchLoginBinding.bind(view)
        with(binding) {
            // Required so LiveData used in the layout's binding expressions updates the views.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@LoginFragment.viewModel
            handler = this@LoginFragment
            onEditorGoLogin = OnEditorEnterAction(::onLogin)
        }

        // The measured height of this view is added to the scroll view's bottom margin below.
        binding.powered.isVisible = !AppDelegate.instance.commonSettings.hideEPPowerLink
        binding.powered.doOnApplyWindowInsets { v, windowInsets, padding ->
            // apply the insets as a bottom margin to the view
            (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                val keyboardVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
                val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
                val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // While the keyboard shows, only its height is used; otherwise padding plus system
                // bars, e.g. padding 0 and a 48 px bar gives 48, and a 700 px keyboard gives 700.
                val bottomPadding = if (keyboardVisible)
                    0
                else
                    padding.bottom + systemBars.bottom + 0
                bottomMargin = bottomPadding + imeInsets.bottom
                v.layoutParams = this
            }

            // return CONSUMED if you don't want want the window insets to keep being
            // passed down to descendant views.
            windowInsets
        }
        binding.scrollView.doOnApplyWindowInsets { v, windowInsets, padding ->
            // apply the insets as a bottom margin to the view, leaving room for the powered block
            (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                val keyboardVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
                val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
                val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                val bottomPadding = if (keyboardVisible)
                    0
                else
                    padding.bottom + systemBars.bottom + 0
                // Same sum as for the powered view, plus that view's measured height, so the
                // scroll content ends above it; e.g. with a 48 px bar and a 40 px powered view the
                // margin is 88.
                bottomMargin = bottomPadding + imeInsets.bottom +
                        binding.powered.measuredHeight
                v.layoutParams = this
            }

            // return CONSUMED if you don't want want the window insets to keep being
            // passed down to descendant views.
            windowInsets
        }

        binding.tvPasswordHint.setVisibility(AppDelegate.instance.commonSettings.isLoginAndPasswordSame)

        // An unparsable color string is ignored, and both texts keep their layout colors.
        AppDelegate.instance.commonSettings.loginTextColor?.let {
            var color: Int? = null
            try {
                color = Color.parseColor(it)
            } catch (_: Exception) {
            }
            if (color != null) {
                binding.loginEventInfo.setTextColor(color)
                binding.loginEventTime.setTextColor(color)
            }
        }

        // The login passed through bundle() is applied once and removed, so a later view
        // recreation does not overwrite what the user typed; focus moves to the password field.
        arguments?.let {
            val email = it.getString(TAG_USER_ARGUMENT)
            if (email != null) {
                viewModel.setUserLogin(email)
                binding.loginPasswordEditText.requestFocus()
                it.remove(TAG_USER_ARGUMENT)
            }
        }

        // The block restarts each time the view reaches STARTED and its flow collectors are
        // cancelled when it drops below.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Counts login work in the Espresso idling resource so tests wait until it
                // finishes.
                viewModel.inProgress
                    .onEach { inProgress ->
                        if (inProgress) {
                            EspressoIdlingResource.increment()
                        } else {
                            EspressoIdlingResource.decrement()
                        }
                    }
                    .launchIn(this)
                // Each event emission restyles the screen, then shows the HTML title and the
                // start-end dates.
                viewModel.event.onEach { event ->
                    updateViewByConfig(event.config)

                    binding.loginEventInfo.setHtml(event.title)
                    // A missing start or end becomes 0, the epoch, in the formatted interval.
                    val interval = DateInterval(
                        event.start?.toInstant()?.toEpochMilli() ?: 0L,
                        event.end?.toInstant()?.toEpochMilli() ?: 0L
                    )
                    // The skeleton yMMMd gives year, abbreviated month and day in the device
                    // locale, and the interval formatter merges the parts both dates share.
                    val dateTimeFormatter = DateIntervalFormat.getInstance("yMMMd", Locale.getDefault())
                    val str = StringBuffer("")
                    dateTimeFormatter.format(interval, str, FieldPosition(0))
                    Log.d(TAG, "str: $str")
                    binding.loginEventTime.text = str
                }.launchIn(this)
                // Like the observers below, it returns early when the value or its infoOrNull is
                // null.
                viewModel.errorMessage.observe(viewLifecycleOwner) { info ->
                    val message = info?.infoOrNull ?: return@observe

                    Log.wtf(TAG, "errorMessage - $message")
                    LoginSnackbarManager.errorMessage(binding.scrollView, message)
                }
                viewModel.activationRequestMessage.observe(viewLifecycleOwner) { info ->
                    val message = info?.infoOrNull ?: return@observe
                    Log.wtf(TAG, "activationRequestMessage - $message")
                    LoginSnackbarManager.resendActivationLinkMessage(
                        binding.scrollView,
                        message
                    ) {
                        // Called from the snackbar's action.
                        viewModel.resendActivationLink()
                    }
                }
                viewModel.activationMessage.observe(viewLifecycleOwner) { info ->
                    val message = info?.infoOrNull ?: return@observe
                    Log.wtf(TAG, "activationMessage - $message")
                    LoginSnackbarManager.activationLinkMessage(
                        binding.scrollView,
                        message
                    )
                }
                viewModel.loggedUser.observe(viewLifecycleOwner) { info ->
                    val user = info?.infoOrNull ?: return@observe
                    Log.d(TAG, "loggedUser $user")
                    (context as? LoginViewModelInterface)?.userLoginSuccess(user)
                }
                viewModel.resetPassword.observe(viewLifecycleOwner) { info ->
                    val response = info?.infoOrNull ?: return@observe
                    // Any response re-enables the forgot button disabled in
                    // sendForgotPasswordRequest.
                    binding.loginForgotButton.isEnabled = true
                    // Success and Error show snackbars; any other status shows nothing.
                    when (val status = response.status) {
                        Resource.Status.Success -> {
                            LoginSnackbarManager.successMessage(
                                binding.scrollView,
                                getString(R.string.forgot_password_check_email)
                            )
                        }
                        is Resource.Status.Error -> {
                            val message =
                                String.format(
                                    getString(R.string.reset_password_error_format),
                                    status.error.message
                                )
                            LoginSnackbarManager.errorMessage(
                                binding.scrollView,
                                message
                            )
                        }
                        else -> {}
                    }
                }
            }
        }

        // Posted so it runs after layout, when the scroll view's height is measured, letting the
        // content fill at least the visible area.
        binding.scrollView.post {
            binding.loginContentWrap.minimumHeight =
                binding.scrollView.measuredHeight
        }

        // Adds the single-click listener's own filtering on top of the 250 ms guard in onLogin.
        binding.loginButton.setOnSingleClickListener {
            onLogin(binding.loginButton)
        }
    }

    override fun onConfirm(dialog: DialogFragment, confirmed: Boolean, input: String?) {
        // Cancel does nothing; confirmed text, even empty, re-enters the request path.
        if (confirmed) {
            sendForgotPasswordRequest(input)
        }
    }

    override fun onAlertDialogDismiss(dialog: AlertDialogFragment) {
        // empty
    }

    companion object {
        internal val TAG: String = LoginFragment::class.java.simpleName
        /**
         * Tag under which the forgot-password dialog is added to childFragmentManager.
         */
        private val TAG_DIALOG_FRAGMENT = "$TAG.dialog"
        private val TAG_USER_ARGUMENT = "$TAG.user"

        /**
         * A null user is stored as null, which onViewCreated skips, leaving the login field
         * unchanged.
         */
        fun bundle(user: String? = null) = bundleOf(
            TAG_USER_ARGUMENT to user
        )
    }
}
