/*
 * Backs a change-password dialog with two data-bound password fields, a progress flag, a
 * submit-enabled flag and dialog actions. Each password setter recomputes whether submitting is
 * allowed. request() clears both fields and sends the first password to the repository on the IO
 * dispatcher. It then reports Dismiss or Error through action. The factory builds the view model
 * from the dialog's argument bundle, which must contain id, token and event.
 */
package com.teldelor.demo.participant.dialog

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
class ChangePassDialogViewModel(
    private val id: Long,
    private val token: String,
    private val event: Long
) : ObservableViewModel() {

    @Keep
    sealed class Action {
        object Dismiss : Action()
        @Keep
        data class Error(val message: String?) : Action()
    }

    class Factory(private var bundle: Bundle?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A missing argument throws IllegalStateException; because the bundle is nulled
            // afterwards, a second create call on the same factory fails with "Missed id".
            val id = bundle?.getLongOptional(ChangePasswordDialog.ARG_ID)
                ?: throw IllegalStateException("Missed id")
            val token = bundle?.getString(ChangePasswordDialog.ARG_TOKEN, null)
                ?: throw IllegalStateException("Missed token")
            val event = bundle?.getLongOptional(ChangePasswordDialog.ARG_EVENT)
                ?: throw IllegalStateException("Missed event")
            bundle = null
            if (modelClass.isAssignableFrom(ChangePassDialogViewModel::class.java))
                return ChangePassDialogViewModel(id, token, event) as T
            throw IllegalArgumentException("Missed ViewModel")
        }
    }

    private val _action = MutableLiveData<SingleEventInfo<Action>>()
    val action: LiveData<SingleEventInfo<Action>> = _action

    private val _passwordFirst = MutableLiveData<String>()
    private val _passwordSecond = MutableLiveData<String>()
    private val _progress = MutableLiveData<Boolean>(false)
    private val _enableLoginButton = MutableLiveData<Boolean>()

    val enableLoginButton: LiveData<Boolean> get() = _enableLoginButton
    val inProgress: LiveData<Boolean> get() = _progress

    var passwordFirst: String
        get() = _passwordFirst.value ?: ""
        set(value) {
            if (value != _passwordFirst.value) {
                _passwordFirst.value = value
                notifyPropertyChanged(29)
            }
            // Recomputed on every set, even when the value is unchanged; for example first "abc"
            // and second "abc" give true, while an empty or differing field gives false.
            _enableLoginButton.value = value.isNotEmpty() && passwordSecond.isNotEmpty() && value == passwordSecond
        }

    var passwordSecond: String
        get() = _passwordSecond.value ?: ""
        set(value) {
            if (value != _passwordSecond.value) {
                _passwordSecond.value = value
                notifyPropertyChanged(30)
            }
            _enableLoginButton.value = value.isNotEmpty() && passwordFirst.isNotEmpty() && value == passwordFirst
        }

    fun request() {
        viewModelScope.launch {
            _progress.value = true

            // The password is captured before the fields are cleared, and clearing through the
            // setters also turns enableLoginButton off and notifies the binding.
            val password = passwordFirst
            passwordFirst = ""
            passwordSecond = ""
            // Weak reference so the detached request does not keep the view model alive
            val weakRef by weak(this@ChangePassDialogViewModel)

            // This coroutine runs in its own scope rather than viewModelScope, so the network call
            // is not cancelled when the view model is cleared.
            CoroutineScope(Dispatchers.Main).launch {
                val result = withContext(Dispatchers.IO) {
                    ApiServiceRepository(event).updateAccountData(id, token, "password", password)
                }

                // If the view model has already been collected, the result is discarded.
                weakRef?.run {
                    // The result is handled inside viewModelScope so the LiveData updates only
                    // happen while the view model is still active.
                    viewModelScope.launch {
                        _progress.value = false
                        when (val status = result.status) {
                            Resource.Status.Success -> {
                                _action.value = SingleEventInfo(Action.Dismiss)
                            }
                            is Resource.Status.Error -> {
                                _action.value = SingleEventInfo(Action.Error(status.error.message))
                            }
                            // Loading changes nothing here, and progress has already been reset to
                            // false.
                            Resource.Status.Loading -> {}
                        }
                    }
                }

            }
        }
    }
}
