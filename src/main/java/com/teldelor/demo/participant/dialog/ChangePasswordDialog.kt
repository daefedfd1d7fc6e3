/*
 * Runs a password-change dialog whose layout is bound to a view model built from the fragment
 * arguments. Submitting, by button or keyboard enter, hides the keyboard and asks the view model
 * to send its request. Unless the dialog was made cancellable, dismissal is blocked until the view
 * model emits a Dismiss action, which tells the host the password changed. An Error action
 * re-enables the button and shows a snackbar. The host is the parent fragment, or else the
 * activity, whichever implements the listener.
 */
package com.teldelor.demo.participant.dialog

import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.databinding.DialogChangePasswordLayoutBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.launch.login.LoginClickInteraction
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.utils.OnEditorEnterAction
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.hideKeyboard
import com.google.android.material.snackbar.Snackbar

class ChangePasswordDialog : FixedDialogFragment(), LoginClickInteraction {

    lateinit var binding: DialogChangePasswordLayoutBinding
    private val viewModel by viewModels<ChangePassDialogViewModel> { ChangePassDialogViewModel.Factory(arguments) }
    /**
     * Gates dismiss(). It starts false and takes isCancelable in onViewCreated, so a
     * non-cancellable dialog ignores dismiss calls until a Dismiss action arrives.
     */
    private var enableDismiss = false

    interface OnChangePasswordListener {
        fun didChangedPassword()
        fun onChangePasswordDismiss()
    }

    private fun getListener(): OnChangePasswordListener? {
        // The parent fragment is preferred over the activity; if neither implements the interface,
        // the callbacks are skipped.
        return parentFragment as? OnChangePasswordListener ?: activity as? OnChangePasswordListener
    }

    /**
     * A null message falls back to the generic something_wrong string.
     */
    private fun showMessage(s: String? = null) {
        if (s == null) {
            Snackbar.make(binding.root, R.string.something_wrong, Snackbar.LENGTH_LONG).show()
        } else {
            Snackbar.make(binding.root, s, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun dismiss() {
        if (!enableDismiss) return
        super.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogChangePasswordLayoutBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ChangePasswordDialog.viewModel
            handler = this@ChangePasswordDialog
            // The keyboard enter action goes through the same onLogin guard as the button.
            onEditorGoLogin = OnEditorEnterAction {
                onLogin(it)
            }
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This fires on every dismissal, including the one after didChangedPassword, so on success
        // the host receives both callbacks.
        getListener()?.onChangePasswordDismiss()
        super.onDismiss(dialog)
    }

    override fun onLogin(view: View) {
        // A request is sent only when enableLoginButton holds true; false or an unset value does
        // nothing.
        if (viewModel.enableLoginButton.value == true) {
            hideKeyboard(view.context)
            viewModel.request()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.userProfilePasswordProgress.run {
            indeterminateDrawable.colorFilter = PorterDuffColorFilter(ColorManager.color1, PorterDuff.Mode.SRC_ATOP)
        }

        // Reads the flag that instantiate stored, so a cancellable dialog can be dismissed at
        // once.
        enableDismiss = isCancelable

        lifecycleScope.launchWhenStarted {
            viewModel.action.observe(viewLifecycleOwner) { info ->
                val action = info?.infoOrNull ?: return@observe
                when (action) {
                    is ChangePassDialogViewModel.Action.Dismiss -> {
                        binding.userProfilePasswordProgress.isGone = true
                        // Must be set before dismiss(), or the overridden dismiss would return
                        // without closing.
                        enableDismiss = true
                        getListener()?.didChangedPassword()
                        dismiss()
                    }
                    is ChangePassDialogViewModel.Action.Error -> {
                        // Re-enabling the button wrapper lets the user try again after the
                        // failure.
                        binding.changeButtonWrap.isEnabled = true
                        binding.userProfilePasswordProgress.isGone = true
                        showMessage(action.message)
                    }
                    else -> {}
                }
            }
        }
    }

    companion object {
        private val TAG = ChangePasswordDialog::class.java.simpleName
        internal val ARG_ID = "$TAG.id"
        internal val ARG_TOKEN = "$TAG.token"
        internal val ARG_EVENT = "$TAG.event"
        /**
         * Because cancellable defaults to false, by default only a successful change closes the
         * dialog. For example, instantiate(5, token, 9) stores 5 and 9 under ARG_ID and ARG_EVENT,
         * and the view model factory receives them through arguments.
         */
        fun instantiate(id: Long, token: String, event: Long, cancellable: Boolean = false): ChangePasswordDialog {
            return ChangePasswordDialog().apply {
                arguments = bundleOf(
                    ARG_ID.bundleTo(id),
                    ARG_TOKEN.bundleTo(token),
                    ARG_EVENT.bundleTo(event),
                )
                isCancelable = cancellable
            }
        }
    }
}
