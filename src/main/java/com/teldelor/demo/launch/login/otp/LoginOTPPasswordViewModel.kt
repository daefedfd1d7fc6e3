/*
 * Backs a screen where a six-digit one-time password is typed into six boxes, checked with a
 * server, or requested again. Each box setter stores its text, tells the data binding it changed
 * and feeds onTextChanged. That fills the digit array and turns the login button on once all six
 * slots hold a number. onLogin and resendPassword both go through loginRequest, which shows
 * progress, picks the request and hands the result to a callback as an AfterRequestAction. The
 * callback posts that action as a single event and, on Success, restarts the expiry countdown,
 * whose timer is cancelled in onCleared.
 */
package com.teldelor.demo.launch.login.otp

import android.os.CountDownTimer
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.libraries.utils.extension.asLiveData
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * expirePasswordTime is an expiry time in epoch seconds, not a duration, because startCountdown
 * turns it into milliseconds and subtracts the current time.
 */
class LoginOTPPasswordViewModel(
    val event: Event,
    private val login: String,
    message: String?,
    expirePasswordTime: Long,
) : ObservableViewModel() {

    private var countDownTimer: CountDownTimer? = null
    /**
     * One parsed number per box. A slot is null while its box is empty or its text is not a
     * number.
     */
    val password = Array<Int?>(6) { null }

    private val _progressViewState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val progressViewState: StateFlow<Boolean> = _progressViewState.asStateFlow()

    private val _countDownProgressState = MutableStateFlow(0)
    val countDownProgressState = _countDownProgressState.asStateFlow()

    private val _enableLoginButtonState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val enableLoginButtonState = _enableLoginButtonState.asStateFlow()

    /**
     * Starts with a focus request on the first box, so the first observer receives it at once.
     */
    private val _actionState = MutableLiveData(SingleEventInfo<AfterRequestAction>(AfterRequestAction.FirstPasswordLetterFocus))
    val actionState = _actionState.asLiveData()

    /**
     * The info text starts visible only when no message was passed in, and a successful resend
     * hides it.
     */
    private val _infoTextState = MutableStateFlow(message == null)
    val infoTextState = _infoTextState.asStateFlow()

    private val _passWord0 = MutableLiveData<String>()
    private val _passWord1 = MutableLiveData<String>()
    private val _passWord2 = MutableLiveData<String>()
    private val _passWord3 = MutableLiveData<String>()
    private val _passWord4 = MutableLiveData<String>()
    private val _passWord5 = MutableLiveData<String>()

    private val appDelegate = AppDelegate.getInstance()

    init {
        startCountdown(expirePasswordTime)
    }

    @Bindable
    fun getPassWord0(): String {
        // Returns an empty string until the box has been set, so the binding never receives null.
        return _passWord0.value ?: ""
    }

    fun setPassWord0(value: String) {
        // When the value hasn't changed, it skips the notification and re-parsing, so the binding
        // writing back the value it just read does not start another round.
        if (_passWord0.value != value) {
            _passWord0.value = value
            notifyPropertyChanged(19)
            onTextChanged(0, value)
        }
    }

    @Bindable
    fun getPassWord1(): String {
        return _passWord1.value ?: ""
    }

    fun setPassWord1(value: String) {
        if (_passWord1.value != value) {
            _passWord1.value = value
            notifyPropertyChanged(20)
            onTextChanged(1, value)
        }
    }

    @Bindable
    fun getPassWord2(): String {
        return _passWord2.value ?: ""
    }

    fun setPassWord2(value: String) {
        if (_passWord2.value != value) {
            _passWord2.value = value
            notifyPropertyChanged(21)
            onTextChanged(2, value)
        }
    }

    @Bindable
    fun getPassWord3(): String {
        return _passWord3.value ?: ""
    }

    fun setPassWord3(value: String) {
        if (_passWord3.value != value) {
            _passWord3.value = value
            notifyPropertyChanged(22)
            onTextChanged(3, value)
        }
    }

    @Bindable
    fun getPassWord4(): String {
        return _passWord4.value ?: ""
    }

    fun setPassWord4(value: String) {
        if (_passWord4.value != value) {
            _passWord4.value = value
            notifyPropertyChanged(23)
            onTextChanged(4, value)
        }
    }

    @Bindable
    fun getPassWord5(): String {
        return _passWord5.value ?: ""
    }

    fun setPassWord5(value: String) {
        if (_passWord5.value != value) {
            _passWord5.value = value
            notifyPropertyChanged(24)
            onTextChanged(5, value)
        }
    }

    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * The request runs on the IO dispatcher, and the result is handled back on the caller's
     * context, where the state values are set. The callback gets nothing for Loading or for a
     * Success without data. The progress flag is cleared only after the callback has run.
     */
    private suspend fun loginRequest(code: String?, callback: (action: AfterRequestAction) -> Unit) {
        _progressViewState.value = true

        val language = appDelegate.locale.language

        // With a code, verify it; without one (or if verification gives nothing), request a new password
        val resource = withContext(Dispatchers.IO) {
            val resultData: Resource<User.UserJson?> =
                code?.let { ApiSimpleRepository().loginOTP(login, it, event.id, language) } ?:
                    ApiSimpleRepository().login(login, null, event.id, language)

            return@withContext resultData
        }

        when (val status = resource.status) {
            Resource.Status.Loading -> Unit
            is Resource.Status.Error -> {
                callback.invoke(AfterRequestAction.Error(status.error.message))
            }
            Resource.Status.Success -> {
                resource.data?.let { data ->
                    when (data.errorCode) {
                        User.LoginOTPErrorCode.Success -> {
                            // Without a server expiry, the countdown target is now plus 15
                            // seconds. For example, at 1000000000 seconds the target is
                            // 1000000015, which shows a 15-second countdown.
                            callback.invoke(AfterRequestAction.Success(data.message, data.expires ?: (System.currentTimeMillis() / 1000 + 15)))
                        }
                        User.LoginOTPErrorCode.EmailInvalid -> {
                            callback.invoke(AfterRequestAction.Error(data.message))
                        }
                        User.LoginOTPErrorCode.InvalidRequest -> {
                            callback.invoke(AfterRequestAction.Error(data.message))
                        }
                        User.LoginOTPErrorCode.Expired -> {
                            callback.invoke(AfterRequestAction.Expired(data.message, data.expires ?: (System.currentTimeMillis() / 1000 + 15)))
                        }
                        User.LoginOTPErrorCode.NonActivated -> {
                            callback.invoke(AfterRequestAction.Error(data.message))
                        }
                        // A response with no error code is treated as a completed login and
                        // carries the user data onward.
                        null -> {
                            callback.invoke(AfterRequestAction.LoginSuccess(data))
                        }
                    }
                }
            }
        }

        _progressViewState.value = false
    }

    fun onLogin() {
        viewModelScope.launch {
            // Joins the digits in box order, so slots 1,2,3,4,5,6 give "123456". Nothing is sent
            // when every slot is empty.
            val password = password.filterNotNull().joinToString(separator = "")
            if (password.isNotEmpty()) {
                loginRequest(password) { action ->
                    if (action is AfterRequestAction.Success) startCountdown(action.expires)
                    _actionState.value = SingleEventInfo(action)
                }
            }
        }
    }

    /**
     * Clearing through the setters also empties the digit array and turns the login button off,
     * because each setter calls onTextChanged.
     */
    fun clearPassword() {
        viewModelScope.launch {
            setPassWord0("")
            setPassWord1("")
            setPassWord2("")
            setPassWord3("")
            setPassWord4("")
            setPassWord5("")
        }
    }

    fun validateTFACode(tfaCode: String): Boolean {
        // The code must be six characters, each a digit. For example, "012345" passes, and
        // its leading zero is kept because the digits are split from the string.
        val result = tfaCode.length == 6 && tfaCode.all { it.isDigit() }
        Timber.tag(TAG).d("validateTFACode: $result")
        return result
    }

    /**
     * An index outside 0 to 5 changes no slot but still recomputes the button state. Null or
     * non-numeric text clears the slot.
     */
    fun onTextChanged(index: Int, text: CharSequence?) {
        if (index in password.indices) {
            password[index] = text?.toString()?.toIntOrNull()
        }
        _enableLoginButtonState.value = password.all { it != null }
    }

    fun resendPassword() {
        viewModelScope.launch {
            // Passing no code makes loginRequest send the plain login request, which asks for a
            // new password.
            loginRequest(null) { action ->
                val actionSuccess = action as? AfterRequestAction.Success
                if (actionSuccess != null) {
                    startCountdown(actionSuccess.expires)
                    _infoTextState.value = false
                }
                _actionState.value = SingleEventInfo(action)
            }
        }
    }

    /**
     * The duration is the expiry in milliseconds minus the current time. For an expiry of
     * 1000000100 seconds at 1000000040000 ms, the timer runs for 60000 ms and ticks each second
     * with the whole seconds left.
     */
    private fun startCountdown(timeUntil: Long) {
        viewModelScope.launch {
            // Cancels any running timer first, so only one timer writes the countdown value.
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(timeUntil * 1000 - System.currentTimeMillis(), 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    _countDownProgressState.value = (millisUntilFinished / 1000).toInt()
                }

                override fun onFinish() {
                    _countDownProgressState.value = 0
                }
            }.start()
        }
    }

    /**
     * Here login may be null. Creating the view model without it throws IllegalStateException, and
     * any other class throws IllegalArgumentException.
     */
    class ViewModelFactory(
        private val event: Event,
        private val login: String?,
        private val message: String?,
        private val expire: Long
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(LoginOTPPasswordViewModel::class.java)) {
                return LoginOTPPasswordViewModel(event, login?: throw IllegalStateException("Missed login info"), message, expire) as T
            }
            throw IllegalArgumentException("LoginOTPPasswordViewModel Not Found")
        }
    }

    /**
     * Only a string that passes validateTFACode is used, and anything else is ignored. "012345" is
     * split into one-character strings, each sent to its box's setter, so the login button turns
     * on after the sixth.
     */
    fun pasteCode(code: String) {
        if (validateTFACode(code)) {
            val textArray = code.chunked(1)
            setPassWord0(textArray[0])
            setPassWord1(textArray[1])
            setPassWord2(textArray[2])
            setPassWord3(textArray[3])
            setPassWord4(textArray[4])
            setPassWord5(textArray[5])
        }
    }

    companion object {
        /**
         * The tag used for the Timber debug log in validateTFACode.
         */
        private val TAG = LoginOTPPasswordViewModel::class.java.simpleName
    }
}
