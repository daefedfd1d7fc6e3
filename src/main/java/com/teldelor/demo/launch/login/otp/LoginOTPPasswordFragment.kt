/*
 * Runs the one-time-password step of login: six single-character fields (loginOtpPassword0 to 5)
 * collect the code, and a LoginOTPPasswordViewModel holds the state and does the requests.
 * Navigation args and an event object build the view model. Once the view exists, the fragment
 * collects its flows for progress, resend countdown, login-button state and info text. It also
 * observes actionState and turns each action into a snackbar, an error dialog or a hand-off of the
 * logged-in user to the activity's LaunchViewModel. Text watchers, a delete-key listener and a
 * focus listener move the cursor across the fields. The snackBar field is shared by every path
 * that shows or clears a message.
 */
package com.teldelor.demo.launch.login.otp

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentLoginOtpPasswordBinding
import com.teldelor.demo.dialogs.SimpleContentDialog
import com.teldelor.demo.dialogs.interfaces.DialogConfirmListener
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.launch.LaunchViewModel
import com.teldelor.demo.launch.login.TakeEventConfigInterface
import com.teldelor.demo.models.User
import com.teldelor.demo.tools.extension.fromHtml
import com.teldelor.demo.tools.utils.OnEditorEnterAction
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.doOnApplyWindowInsets
import com.teldelor.libraries.utils.extension.focusAndShowKeyboard
import com.teldelor.libraries.utils.extension.setCloseAction
import com.teldelor.libraries.utils.extension.setTextTypeface
import com.teldelor.libraries.utils.helpers.ColorStatesHelper
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Acts as its own confirm listener for the error dialog and as the key listener for the digit
 * fields.
 */
class LoginOTPPasswordFragment : BaseColorableFragment(R.layout.fragment_login_otp_password), DialogConfirmListener, View.OnKeyListener {

    companion object {
        private val TAG = LoginOTPPasswordFragment::class.java.simpleName
        private val TAG_ERROR_FRAGMENT = "$TAG.error.fragment"
    }

    private lateinit var binding: FragmentLoginOtpPasswordBinding
    private val args: LoginOTPPasswordFragmentArgs by navArgs()

    /**
     * The factory runs lazily on first access, which is the binding setup in onViewCreated. It
     * takes the event from a TakeEventConfigInterface activity first, then from AppDelegate, and
     * throws if neither has one.
     */
    internal val viewModel: LoginOTPPasswordViewModel by viewModels {
        val event = (activity as? TakeEventConfigInterface)?.event
            ?: AppDelegate.instance.event
            ?: throw IllegalStateException("missed event")
        LoginOTPPasswordViewModel.ViewModelFactory(event, args.login, args.message, args.expires)
    }
    private val activityViewModel: LaunchViewModel by activityViewModels()

    /**
     * Holds the snackbar on screen now. Each dismiss callback clears it only if it still points at
     * that same instance, so a newer snackbar stored meanwhile is not forgotten.
     */
    private var snackBar: Snackbar? = null
    /**
     * Uses context?, so this is null if first read while detached, and lazy then keeps that null.
     */
    private val resendButtonLeftText by lazy { context?.getString(R.string.login_otp_password_resend_button_text) }
    /**
     * Reads binding, so the first access must come after onViewCreated has set the lateinit field.
     */
    internal val infoAfterGenerate by lazy { binding.root.context.getString(R.string.login_otp_register_explain_text_generate).fromHtml() }
    internal val infoAlreadyHasPassword by lazy { binding.root.context.getString(R.string.login_otp_register_explain_text_already_has).fromHtml() }


    @SuppressLint("SetTextI18n")
    internal fun resendButtonState(countDown: Int) {
        if (countDown <= 0) {
            binding.loginOtpPasswordResendButton.isEnabled = true
            binding.loginOtpPasswordResendButton.text = resendButtonLeftText
        } else {
            binding.loginOtpPasswordResendButton.isEnabled = false
            binding.loginOtpPasswordResendButton.text = "$resendButtonLeftText ($countDown)"
        }
    }

    /**
     * Passes the user returned by login to the activity-scoped view model, which handles what
     * comes after login.
     */
    internal fun dismiss(json: User.UserJson) = activityViewModel.loginSuccess(json)

    internal fun loginButtonEnable(enabled: Boolean) {
        binding.loginOtpPasswordButton.isEnabled = enabled
    }

    /**
     * Shows an indefinite snackbar with leftTime put into the expire format string and a close
     * action. It stays until closed, cleared by ClearExpireState, or dismissed in onPause.
     */
    internal fun onExpireError(message: String?, leftTime: Long) {
        context?.getString(R.string.login_expire_time_format, leftTime)?.run {
            snackBar = Snackbar.make(binding.root, this, Snackbar.LENGTH_INDEFINITE).addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    if (snackBar === transientBottomBar) snackBar = null
                }
            }).setCloseAction(R.string.icon_close, R.font.material).setTextTypeface(R.font.pt_sans)
            snackBar?.show()
        }
    }

    /**
     * Dismisses any current snackbar first, so only one message shows, then shows a long-duration
     * one.
     */
    internal fun onSendPasswordToEmail() {
        snackBar?.dismiss()
        context?.getString(R.string.login_send_password_to_email)?.run {
            snackBar = Snackbar.make(binding.root, this, Snackbar.LENGTH_LONG).addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    if (snackBar === transientBottomBar) snackBar = null
                }
            }).setTextTypeface(R.font.pt_sans)
            snackBar?.show()
        }
    }

    internal fun showProgress(show: Boolean) {
        binding.loginOtpProgressContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Shown through childFragmentManager under a fixed tag.
     */
    internal fun showErrorDialog(message: String?) = SimpleContentDialog
        .newInstance(message)
        .show(childFragmentManager, TAG_ERROR_FRAGMENT)

    /**
     * On confirm, clears the entered digits in the view model and puts focus back on the first
     * field so the code can be typed again.
     */
    override fun onConfirm() {
        viewModel.clearPassword()
        binding.loginOtpPassword0.requestFocus()
    }

    // on focus, moves the cursor to the end of the entered text
    private val textInputListener = View.OnFocusChangeListener { v, hasFocus ->
        val editText = v as? EditText
        // On gaining focus, moves the cursor after any existing character, so the field is not
        // left with the cursor before its digit.
        if (hasFocus) {
            editText?.text?.run {
                if (isNotEmpty()) {
                    val start = length
                    editText.setSelection(start)
                }
            }
        }
    }

    /**
     * Attached to fields 1 to 5 and acts on release of the delete key. On an empty field, focus
     * moves left only if a field exists there and the field to the right is missing or empty, so
     * focus walks back from the last filled position. Example: with fields "1","2","" and focus on
     * the third, the fourth is empty, so focus goes to the second.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DEL) {
            (v as? EditText)?.let {
                if (it.length() == 0) {
                    val leftView = it.focusSearch(View.FOCUS_LEFT)
                    val rightView = it.focusSearch(View.FOCUS_RIGHT)
                    if (leftView != null && (rightView == null || (rightView as? EditText)?.length() == 0)) {
                        leftView.requestFocus()
                        return true
                    }
                } else {
                    // A non-empty field keeps the event unconsumed and only moves the cursor to
                    // the end.
                    it.setSelection(it.length())
                }
            }
        }
        // Returns false unless focus was moved, so the field still gets its normal delete
        // handling.
        return false
    }

    /**
     * Advances to the field on the right. The safe call covers the case where focusSearch finds
     * nothing.
     */
    private fun onLastWordAction(v: View) {
        v.focusSearch(View.FOCUS_RIGHT)?.requestFocus()
    }

    /**
     * Removes the snackbar on pause so an indefinite one does not stay up over other screens.
     */
    override fun onPause() {
        super.onPause()
        snackBar?.dismiss()
        snackBar = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout binds to the view model. onEditorGoLogin gives the layout an editor-enter
        // action that moves focus right.
        binding = FragmentLoginOtpPasswordBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
            onEditorGoLogin = OnEditorEnterAction { onLastWordAction(it) }
        }

        // Adds the bottom system-window inset to the original padding, so the content sits above
        // the system bar. The insets are returned unchanged.
        binding.container.doOnApplyWindowInsets { v, windowInsets, initialPadding ->
            v.updatePadding(bottom = initialPadding.bottom + windowInsets.systemWindowInsetBottom)
            windowInsets
        }

        // In each of the six watchers, a count of 1 means one character was just inserted, so
        // focus moves to the next field. Deletions (count 0) and multi-character inserts do not
        // move focus.
        binding.loginOtpPassword0.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 1) {
                    onLastWordAction(binding.loginOtpPassword0)
                }
            }
        })
        binding.loginOtpPassword1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 1) {
                    onLastWordAction(binding.loginOtpPassword1)
                }
            }
        })
        binding.loginOtpPassword2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 1) {
                    onLastWordAction(binding.loginOtpPassword2)
                }
            }
        })
        binding.loginOtpPassword3.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 1) {
                    onLastWordAction(binding.loginOtpPassword3)
                }
            }
        })
        binding.loginOtpPassword4.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 1) {
                    onLastWordAction(binding.loginOtpPassword4)
                }
            }
        })
        binding.loginOtpPassword5.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 1) {
                    onLastWordAction(binding.loginOtpPassword5)
                }
            }
        })

        // Field 0 gets no key listener.
        binding.loginOtpPassword1.setOnKeyListener(this)
        binding.loginOtpPassword2.setOnKeyListener(this)
        binding.loginOtpPassword3.setOnKeyListener(this)
        binding.loginOtpPassword4.setOnKeyListener(this)
        binding.loginOtpPassword5.setOnKeyListener(this)

        // Pasting is handled on the first field only. The view model decides whether the pasted
        // text is a valid code and, if so, spreads it over the fields.
        binding.loginOtpPassword0.let { editText ->
            editText.setTFACodePasteListener(object : OnTFACodePastedListener {
                override fun isValidTFACode(tfaCode: String): Boolean {
                    return viewModel.validateTFACode(tfaCode)
                }

                override fun onTFACodePasted(code: String) {
                    viewModel.pasteCode(code)
                }
            })
        }

        // All six fields share one focus listener.
        binding.loginOtpPassword0.onFocusChangeListener = textInputListener
        binding.loginOtpPassword1.onFocusChangeListener = textInputListener
        binding.loginOtpPassword2.onFocusChangeListener = textInputListener
        binding.loginOtpPassword3.onFocusChangeListener = textInputListener
        binding.loginOtpPassword4.onFocusChangeListener = textInputListener
        binding.loginOtpPassword5.onFocusChangeListener = textInputListener

        // Runs from the fragment's lifecycleScope, but restarts and cancels with the view
        // lifecycle at CREATED. The flows launched into this scope stop when the view is
        // destroyed.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // focus the digit field following the last entered one
                viewModel.password.indexOfLast { it != null }.run {
                    when (this) {
                        -1 -> binding.loginOtpPassword0.focusAndShowKeyboard()
                        0 -> binding.loginOtpPassword1.focusAndShowKeyboard()
                        1 -> binding.loginOtpPassword2.focusAndShowKeyboard()
                        2 -> binding.loginOtpPassword3.focusAndShowKeyboard()
                        3 -> binding.loginOtpPassword4.focusAndShowKeyboard()
                        4 -> binding.loginOtpPassword5.focusAndShowKeyboard()
                    }
                }

                viewModel.progressViewState.onEach { showProgress(it) }.launchIn(this)
                viewModel.countDownProgressState.onEach { resendButtonState(it) }.launchIn(this)
                viewModel.enableLoginButtonState.onEach { loginButtonEnable(it) }.launchIn(this)

                // Ignores a null action and any action whose infoOrNull is null.
                viewModel.actionState.observe(viewLifecycleOwner) { action ->
                    (action ?: return@observe).infoOrNull?.let {
                        when (it) {
                            AfterRequestAction.FirstPasswordLetterFocus -> binding.loginOtpPassword0.requestFocus()
                            is AfterRequestAction.InvalidRequest -> showErrorDialog(it.message)
                            is AfterRequestAction.Success -> onSendPasswordToEmail()
                            is AfterRequestAction.Expired -> onExpireError(it.message, it.leftTime)
                            is AfterRequestAction.Error -> showErrorDialog(it.message)
                            is AfterRequestAction.LoginSuccess -> dismiss(it.user)
                            // Clears whichever snackbar is current, most often the indefinite
                            // expire message.
                            AfterRequestAction.ClearExpireState -> {
                                snackBar?.dismiss()
                                snackBar = null
                            }
                        }
                    }
                }

                // true selects the "already has password" text, and false selects the text shown
                // after a new one is generated.
                viewModel.infoTextState.onEach {
                    binding.loginOtpInfoText.text = if (it) infoAlreadyHasPassword else infoAfterGenerate
                }.launchIn(this)
            }
        }

        // Both buttons use single-click listeners that call straight into the view model.
        binding.loginOtpPasswordButton.setOnSingleClickListener { viewModel.onLogin() }
        binding.loginOtpPasswordResendButton.setOnSingleClickListener { viewModel.resendPassword() }
    }

    /**
     * Does nothing beyond the base class when the event has no config. Otherwise the login
     * button's text and background come from the config, with disabled colors from resources. The
     * resend button uses the jacarta color with the same disabled text color.
     */
    override fun updateColors() {
        super.updateColors()
        viewModel.event.config?.let { config ->
            val disabledButtonBackground = binding.root.context.getColor(R.color.button_disabled_background)
            val disabledButtonText = binding.root.context.getColor(R.color.button_disabled_text)
            val jacarta = binding.root.context.getColor(R.color.jacarta)
            binding.loginOtpPasswordButton.setTextColor(
                ColorStatesHelper.Activated(config.loginButtonTextColor, disabledButtonText, config.loginButtonTextColor).colorStateList
            )
            binding.loginOtpPasswordButton.backgroundTintList = ColorStatesHelper.Activated(
                config.loginButtonBackgroundColor,
                disabledButtonBackground,
                config.loginButtonBackgroundColor
            ).colorStateList

            binding.loginOtpPasswordResendButton.setTextColor(
                ColorStatesHelper.Activated(jacarta, disabledButtonText, jacarta).colorStateList
            )
        }
    }
}
