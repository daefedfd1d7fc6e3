/*
 * Runs a one-time-password login screen where the user types a login and requests a password, says
 * they already have one, scans a barcode, or opens registration. The view model is built from the
 * user string in the fragment arguments; onViewCreated binds the layout, applies window insets and
 * colours, then starts observers and click listeners. The collectors started in initObservers run
 * alongside the internal methods that update the screen: expiry snackbar, config-driven images and
 * colours, navigation to the password step and login success. The snackBar field is shared by
 * onExpireError, onFinishExpireTime, onPause and the snackbar's own dismiss callback. binding must
 * be assigned in onViewCreated before any internal method runs.
 */
package com.teldelor.demo.launch.login.otp

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.capture.BarcodeContractData
import com.teldelor.demo.barcode.capture.BarcodeFactory
import com.teldelor.demo.barcode.capture.BarcodeResult
import com.teldelor.demo.databinding.FragmentLaunchLoginOtpBinding
import com.teldelor.demo.dialogs.AlertDialogFragment
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.launch.LaunchColorizeListener
import com.teldelor.demo.launch.LaunchViewModel
import com.teldelor.demo.launch.login.LoginRepository
import com.teldelor.demo.launch.login.LoginSnackbarManager
import com.teldelor.demo.launch.register.WebRegisterActivity
import com.teldelor.demo.models.User
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.tools.utils.OnEditorEnterAction
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.demo.ui.setSpannableText
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.doOnApplyWindowInsets
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.hideKeyboard
import com.teldelor.libraries.utils.extension.isValidUrl
import com.teldelor.libraries.utils.extension.openInBrowser
import com.teldelor.libraries.utils.extension.setCloseAction
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setTextTypeface
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.helpers.ColorStatesHelper
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch

class LoginOTPFragment : BaseColorableFragment(R.layout.fragment_launch_login_otp) {
    /**
     * The factory gets the ARG_USER string from the arguments, or null when there are no arguments
     * or the key is missing; bundle() below builds matching arguments.
     */
    internal val viewModel: LoginOTPViewModel by viewModels {
        LoginOTPViewModel.ViewModelFactory(arguments?.getString(ARG_USER))
    }

    /**
     * Scoped to the activity, so dismiss reports a successful login to state shared beyond this
     * fragment.
     */
    private val activityViewModel: LaunchViewModel by activityViewModels()

    /**
     * A null result and a result without a barcode both end in the same error dialog; only a
     * non-null barcode starts a login.
     */
    private val barcodeActivityLauncher =
        BarcodeFactory.registerCallback(this) { barcodeResult: BarcodeResult? ->
            val barcode = barcodeResult?.barcode
            if (barcode != null) {
                viewModel.onLogin(barcode)
            } else {
                showErrorMessage("Invalid barcode")
            }
        }

    /**
     * Assigned in onViewCreated; any internal method that touches it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentLaunchLoginOtpBinding
    /**
     * Read only once in onViewCreated, so changing it later does not show or hide the button until
     * the view is created again.
     */
    internal var enableHaveOtpButton = false
    internal var snackBar: Snackbar? = null

    override fun onPause() {
        super.onPause()
        // The expiry snackbar is indefinite, so it is dismissed here; clearing the field also
        // makes the identity check in its dismiss callback fail harmlessly.
        snackBar?.dismiss()
        snackBar = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLaunchLoginOtpBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.onEditorGoLogin = OnEditorEnterAction { onCreatePassword(it) }

        binding.loginOtpHaveButton.isVisible = enableHaveOtpButton
        binding.powered.isVisible = !AppDelegate.instance.commonSettings.hideEPPowerLink

        // The powered link takes the navigation bar's left, right and bottom insets with a zero
        // top, which keeps it above the system bar.
        binding.powered.doOnApplyWindowInsets { view, windowInsets, _ ->
            val paddings = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).let {
                Rect(it.left, 0, it.right, it.bottom)
            }
            view.setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom)
            windowInsets
        }

        // The scroll view's bottom margin follows the keyboard, minus the powered link's height
        // while the keyboard is shown: a 800 px keyboard and a 120 px link give 680 px; with the
        // keyboard hidden the IME inset and the margin are 0.
        binding.scrollView.doOnApplyWindowInsets { view, windowInsets, _ ->
            val isKeyboardVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
            val heightKeyboard = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val poweredLinkHeight = if (isKeyboardVisible) binding.powered.measuredHeight else 0
            val marginCorrectedKeyboard = heightKeyboard - poweredLinkHeight

            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = marginCorrectedKeyboard
            }

            windowInsets
        }

        // Only the status bar top inset is used, plus 32 dp of extra space; the bottom padding
        // stays 0.
        binding.scrollContent.doOnApplyWindowInsets { view, windowInsets, _ ->
            val paddings = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).let {
                Rect(it.left, it.top, it.right, 0)
            }
            view.setPadding(paddings.left, paddings.top + 32.dpToPx, paddings.right, paddings.bottom)
            windowInsets
        }

        val textColor = AppDelegate.instance.commonSettings.loginTextColor
        if (textColor != null) {
            // Color.parseColor throws on an unrecognised string; the catch turns that into null so
            // both labels keep their layout colour.
            val hexColor = try {
                Color.parseColor(textColor)
            } catch (e: Exception) {
                null
            }
            if (hexColor != null) {
                binding.loginEventInfo.setTextColor(hexColor)
                binding.loginEventTime.setTextColor(hexColor)
            }
        }

        binding.loginOtpRegister.setSpannableText(getString(R.string.login_otp_register_button_text))

        // Looks up the text field's error icon by id; when it is absent, nothing changes,
        // otherwise its right padding becomes 12 dp.
        binding.usernameContainer.findViewById<ImageButton>(R.id.text_input_error_icon)
            ?.let { imageButton ->
                imageButton.setPadding(
                    imageButton.paddingLeft,
                    imageButton.paddingTop,
                    12.dpToPx,
                    imageButton.paddingBottom
                )
            }

        // Both calls depend on binding, which is set above.
        initObservers(view)
        initListeners(view)
    }

    private fun initListeners(view: View) {
        binding.loginOtpGenerateButton.setOnSingleClickListener(::onCreatePassword)
        binding.loginOtpHaveButton.setOnSingleClickListener {
            view.hideKeyboard()
            // The expiry is in whole seconds, 15 seconds from now: 1000500 ms becomes 1000 + 15 =
            // 1015, with integer division dropping the 500 ms.
            openPasswordFragment(timeExpire = System.currentTimeMillis() / 1000 + 15)
        }
        binding.loginOtpVipButton.setOnSingleClickListener {
            view.hideKeyboard()
            onStartScan()
        }
        binding.powered.setOnSingleClickListener { onPower() }
        binding.loginOtpRegister.setOnSingleClickListener(::onRegister)
    }

    private fun initObservers(view: View) {
        // The view model's state, handled while the view exists (LoginOTPFragmentObservers).
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed, so collection never outlives binding's current view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeViewModel(this@LoginOTPFragment, view)
                LoginActivityStartCollector(this@LoginOTPFragment)(this)
            }
        }
    }

    /**
     * Shared by the generate button and the keyboard enter action, so both hide the keyboard
     * before the request.
     */
    private fun onCreatePassword(view: View) {
        view.hideKeyboard()
        viewModel.createPassword()
    }

    /**
     * The value is formatted into the expiry message; the generate button stays disabled until
     * onFinishExpireTime enables it again, even when the context is null and no snackbar appears.
     */
    internal fun onExpireError(it: Long) {
        binding.loginOtpGenerateButton.isEnabled = false
        context?.getString(R.string.login_expire_time_format, it)?.let { message ->
            snackBar = Snackbar.make(binding.root, message, Snackbar.LENGTH_INDEFINITE)
                .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        // The identity check stops a callback from an older snackbar from clearing
                        // a newer one stored in the field.
                        if (snackBar === transientBottomBar) snackBar = null
                    }
                })
                .setCloseAction(R.string.icon_close, R.font.material)
                .setTextTypeface(R.font.pt_sans)
            snackBar?.show()
        }
    }

    internal fun onFinishExpireTime() {
        binding.loginOtpGenerateButton.isEnabled = true
        // Dismissing fires the callback above, which clears the field.
        snackBar?.dismiss()
    }

    private fun onPower() {
        // A new repository is created on each click and gets the current activity, which may be
        // null.
        LoginRepository().onPower(activity)
    }

    private fun onRegister(view: View) {
        view.hideKeyboard()
        // With no event loaded, neither branch below does anything.
        val event = viewModel.event.value

        val externalRegistrationUrl = event?.config?.externalRegistrationUrl
        // External registration wins when it is enabled and has a URL; the link opens in the
        // browser and the in-app flow is skipped.
        if (event?.config?.externalRegistration == true && externalRegistrationUrl != null) {
            Uri.parse(externalRegistrationUrl)
                .openInBrowser(requireContext())
            return
        }

        // A valid URL is used as is; otherwise it is appended to webUrl with no separator added,
        // so "A/" and "reg" give "A/reg". A missing webUrl yields null.
        val registerUrl = event?.let {
            it.config?.registerUrl?.let { url ->
                if (url.isValidUrl()) {
                    url

                } else {
                    it.webUrl?.let { webUrl -> webUrl + url }
                }
            }
        }
        // A null or empty URL starts nothing.
        if (!registerUrl.isNullOrEmpty()) {
            startActivity(WebRegisterActivity.startIntent(view.context, registerUrl))
        }
    }

    private fun onStartScan() {
        // A missing event passes null contract data to the launcher.
        val barcodeContractData = viewModel.event.value?.let {
            BarcodeContractData(it.id, true, false)
        }
        barcodeActivityLauncher.launch(barcodeContractData)
    }

    internal fun onWrongEmail(it: Boolean) {
        when {
            // true sets the error text and moves focus to the login field; false clears the error.
            it -> {
                // Wrong email
                binding.usernameContainer.error =
                    context?.getString(R.string.login_error_incorrect_login)
                binding.loginUserEditText.requestFocus()
            }
            else -> {
                binding.usernameContainer.error = null
            }
        }
    }

    internal fun showErrorMessage(message: String?) {
        // Shown through the child fragment manager under TAG_ALERT_DIALOG, which ties the dialog
        // to this fragment.
        AlertDialogFragment.newInstance(
            context = binding.root.context,
            titleRes = R.string.error,
            messageText = message,
            positiveButtonRes = R.string.ok
        ).show(childFragmentManager, TAG_ALERT_DIALOG)
    }

    internal fun showErrorSnackBar(error: String? = null) {
        // A null error shows nothing.
        if (error != null)
            LoginSnackbarManager.activationLinkMessage(binding.scrollView, error)
    }

    internal fun updateViewByConfig(config: Config?) {
        config ?: return
        // An empty or null URL loads nothing and leaves any earlier background in place.
        config.loginBackgroundUrl?.apply {
            if (isNotEmpty())
                Glide.with(this@LoginOTPFragment)
                    .load(this)
                    .into(binding.backgroundImage)
        }
        // preload() targets no view, so the listener sets or clears the logo itself; an empty URL
        // becomes null, which Glide reports as a failure, clearing the logo. Returning false lets
        // Glide continue its own handling.
        Glide.with(this)
            .load(config.logoUrl?.ifEmpty { null })
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.loginLogoImage.setImageDrawable(null)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.loginLogoImage.setImageDrawable(resource)
                    return false
                }
            })
            .preload()

        binding.loginEventInfoWrap.setHidden(!config.enableShowTitleOnLoginPage)

        // A null disclaimer hides the card; an empty string still shows it.
        config.disclaimerText?.let {
            binding.disclaimerContainer.visible()
            binding.disclaimerText.setHtml(it, true)
        } ?: binding.disclaimerContainer.gone()
    }

    /**
     * Passes the view model's userLogin, the expiry in seconds and the optional login to the
     * password destination.
     */
    internal fun openPasswordFragment(login: String? = null, timeExpire: Long) {
        val action = LoginOTPFragmentDirections
            .actionOtpLoginToPassword(
                viewModel.userLogin,
                timeExpire,
                login
            )
        findNavController().navigate(action)
    }

    /**
     * Activity colours change only when the activity implements LaunchColorizeListener.
     */
    internal fun colorize(context: Context, config: Config) {
        (activity as? LaunchColorizeListener)?.colorize(
            listOf(
                config.colorBrand1,
                config.color3,
                config.color6
            )
        )

        // The brand colour is used by default and when focused; grey when unfocused.
        val loginFocusedColor = ColorStatesHelper.Focused(
            defaultColor = config.colorBrand1,
            focusedColor = config.colorBrand1,
            unFocusedColor = context.getColor(R.color.border_grey_dark),
        ).colorStateList

        val loginBackgroundDisabledColor = context.getColor(R.color.button_disabled_background)
        val loginTextDisabledColor = context.getColor(R.color.button_disabled_text)

        binding.usernameContainer.setBoxStrokeColorStateList(loginFocusedColor)
        binding.usernameContainer.hintTextColor = loginFocusedColor

        // Enabled and activated share one colour, and disabled uses the common disabled colours,
        // which is what the generate button shows while onExpireError keeps it disabled.
        binding.loginOtpGenerateButton.setTextColor(
            ColorStatesHelper.Activated(
                enableDefaultColor = config.loginButtonTextColor,
                disableDefaultColor = loginTextDisabledColor,
                enableActivatedColor = config.loginButtonTextColor,
            ).colorStateList
        )

        binding.loginOtpGenerateButton.backgroundTintList = ColorStatesHelper.Activated(
            enableDefaultColor = config.loginButtonBackgroundColor,
            disableDefaultColor = loginBackgroundDisabledColor,
            enableActivatedColor = config.loginButtonBackgroundColor,
        ).colorStateList

        binding.loginOtpHaveButton.setTextColor(
            ColorStatesHelper.Activated(
                enableDefaultColor = config.registerButtonTextColor,
                disableDefaultColor = loginTextDisabledColor,
                enableActivatedColor = config.registerButtonTextColor,
            ).colorStateList
        )

        binding.loginOtpHaveButton.backgroundTintList = ColorStatesHelper.Activated(
            enableDefaultColor = config.registerButtonBackgroundColor,
            disableDefaultColor = loginBackgroundDisabledColor,
            enableActivatedColor = config.registerButtonBackgroundColor,
        ).colorStateList

        binding.loginOtpVipButton.setTextColor(
            ColorStatesHelper.Activated(
                enableDefaultColor = config.scanLoginButtonTextColor,
                disableDefaultColor = loginTextDisabledColor,
                enableActivatedColor = config.scanLoginButtonTextColor,
            ).colorStateList
        )

        binding.loginOtpVipButton.backgroundTintList = ColorStatesHelper.Activated(
            enableDefaultColor = config.scanLoginButtonColor,
            disableDefaultColor = loginBackgroundDisabledColor,
            enableActivatedColor = config.scanLoginButtonColor,
        ).colorStateList

        // SRC_ATOP paints color4 over the spinner's own pixels.
        binding.loginProgressBar.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(config.color4, PorterDuff.Mode.SRC_ATOP)

        binding.disclaimerText.setTextColor(config.loginButtonTextColor)
        // The card takes the button background colour at 0.7 alpha: 0.7 × 255 = 178.5, truncated
        // to 178.
        binding.disclaimerContainer.setCardBackgroundColor(
            ColorUtils.setAlphaComponent(
                config.loginButtonBackgroundColor,
                0.7f.times(255).toInt()
            )
        )
    }

    /**
     * Finishes login by handing the user to the activity view model.
     */
    internal fun dismiss(user: User.UserJson) {
        activityViewModel.loginSuccess(user)
    }

    companion object {
        val TAG: String = LoginOTPFragment::class.java.simpleName

        /**
         * Keys carry the class simple name as a prefix, e.g. "LoginOTPFragment.user".
         */
        val ARG_USER = "$TAG.user"
        private val TAG_ALERT_DIALOG = "$TAG.alert.dialog"

        /**
         * Builds the arguments that the view model factory reads back through ARG_USER.
         */
        fun bundle(user: String?): Bundle = bundleOf(
            ARG_USER bundleTo user
        )
    }
}
