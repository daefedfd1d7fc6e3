/*
 * Lets the user edit the account's "bm" message in a dialog that cannot be closed until the server
 * accepts the change. The layout's handler calls onSendMessage, which locks the send button, shows
 * progress and asks DialogViewModel to send the text. The view model checks the text, sends it on
 * the IO dispatcher and reports back through three LiveData streams. The fragment watches those
 * streams: on success it notifies the parent and closes, and on failure it shows a snackbar or a
 * field error and unlocks the button.
 */
package com.teldelor.demo.participant.dialog

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.DialogChangeBmMessageLayoutBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.hideKeyboard
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.networking.Resource
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Allow user to change the "bm" message of the account.
 */
class ChangeBMMessageDialog : FixedDialogFragment(), ChangeMessageDialogHandler {

    companion object {
        private const val TAG = "ChangePasswordDialog"
    }

    /**
     * Gate for the dismiss override; it stays false until the view model reports success, so
     * earlier dismiss calls do nothing.
     */
    private var enableDismiss = false

    private val viewModel: DialogViewModel by viewModels()
    private lateinit var binding: DialogChangeBmMessageLayoutBinding

    /**
     * Re-enables sending and hides progress, then shows the given text, or the generic
     * something_wrong string when the text is null.
     */
    private fun showMessage(message: String? = null) {
        binding.sendButtonWrap.isEnabled = true
        binding.userProfileMessageProgress.gone()

        if (message == null)
            Snackbar.make(binding.root, R.string.something_wrong, Snackbar.LENGTH_LONG).show()
        else
            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    override fun dismiss() {
        if (enableDismiss) {
            super.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding gets the view lifecycle owner so LiveData bound in the layout, such as the
        // message, updates the views.
        binding = DialogChangeBmMessageLayoutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.handler = this
        return binding.root
    }

    /**
     * Clears any earlier field error and disables the button so a second request cannot start
     * while one is running.
     */
    override fun onSendMessage(view: View) {
        binding.userProfileMessage.error = null
        binding.sendButtonWrap.isEnabled = false
        binding.userProfileMessageProgress.visible()
        hideKeyboard(view.context)
        viewModel.request()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tints the spinner's indeterminate drawable with ColorManager.color1.
        binding.userProfileMessageProgress
            .indeterminateDrawable
            .colorFilter = PorterDuffColorFilter(ColorManager.color1, PorterDuff.Mode.SRC_ATOP)

        viewModel.action.observe(viewLifecycleOwner) {
            // A null info is ignored, so only a delivered action changes the UI.
            when (val action = it.infoOrNull) {
                DialogViewModel.Action.Dismiss -> {
                    // The flag must be set before dismiss(), otherwise the override swallows the
                    // call; the parent is told only if it implements OnChangeMessageListener.
                    enableDismiss = true
                    (parentFragment as? OnChangeMessageListener)?.didChangedMessage()
                    dismiss()
                }
                is DialogViewModel.Action.Error -> {
                    binding.userProfileMessageProgress.gone()
                    showMessage(action.message)
                }
                null -> {}
            }
        }

        viewModel.inputError.observe(viewLifecycleOwner) {
            // The value is a string resource id, which is resolved and shown as the message
            // field's error, and sending is unlocked again.
            when (val value = it?.infoOrNull) {
                null -> {}
                else -> {
                    binding.sendButtonWrap.isEnabled = true
                    binding.userProfileMessageProgress.gone()
                    binding.userProfileMessage.error = getString(value)
                }
            }
        }

        viewModel.progress.observe(viewLifecycleOwner) {
            // Any value other than true, including null, hides the spinner.
            binding.userProfileMessageProgress.setHidden(it != true)
        }
    }

    /**
     * Holds the message text and request state and exposes results as LiveData for the fragment to
     * observe.
     */
    class DialogViewModel : ObservableViewModel() {

        @Keep
        sealed class Action {
            object Dismiss : Action()
            @Keep
            data class Error(val message: String?) : Action()
        }

        private val _action = MutableLiveData<SingleEventInfo<Action>>()
        val action: LiveData<SingleEventInfo<Action>> get() = _action

        private val _inputError = MutableLiveData<SingleEventInfo<Int>>()
        val inputError: LiveData<SingleEventInfo<Int>> get() = _inputError

        private val _progress = MutableLiveData(false)
        val progress: LiveData<Boolean> get() = _progress

        private val _message = MutableLiveData<String>()

        /**
         * Reads as an empty string while nothing is set; the setter notifies binding only when the
         * value really changes, which avoids redundant property notifications.
         */
        var message: String
            get() = _message.value ?: ""
            set(value) {
                if (_message.value != value) {
                    _message.value = value
                    // data binding id of the message property
                    notifyPropertyChanged(7)
                }
            }

        fun request() {

            // An empty message is rejected at once with the empty_message error; no request is
            // sent and progress stays off.
            if (message.isEmpty()) {
                _inputError.value = SingleEventInfo(R.string.empty_message)
                return
            }
            _progress.value = true

            // The text is captured now, so edits made while the request runs do not change what is
            // sent.
            val messageToSend: String = message
            val weakRef by weak()

            // The network call runs on the IO dispatcher and the result is handled back on Main,
            // where the LiveData values are set.
            CoroutineScope(Dispatchers.Main).launch {
                val result = withContext(Dispatchers.IO) {
                    val api = ApiServiceRepository()
                    api.updateAccountData(
                        AppDelegate.instance.userId,
                        AppDelegate.instance.userToken,
                        "bm",
                        messageToSend
                    )
                }
                // Loading is ignored. Success turns progress off and posts Dismiss. Error turns
                // progress off and posts the error's message, which may be null and then shows the
                // generic text; results are applied only when weakRef is not null.
                when (val status = result.status) {
                    Resource.Status.Loading -> { }
                    Resource.Status.Success -> {
                        weakRef?.let { model ->
                            model._progress.value = false
                            model._action.value = SingleEventInfo(Action.Dismiss)
                        }
                    }
                    is Resource.Status.Error -> {
                        weakRef?.let { model ->
                            model._progress.value = false
                            model._action.value = SingleEventInfo(Action.Error(status.error.message))
                        }
                    }
                }
            }
        }
    }

    /**
     * Implemented by the parent fragment that wants to hear when the message was changed.
     */
    interface OnChangeMessageListener {
        fun didChangedMessage()
    }
}
