/*
 * Runs a one-time-password login screen for one event: the user either asks for a code to be sent
 * for a login name or signs in with a barcode. The constructor refreshes the current event from
 * the server's events list. createPassword maps the server's error code onto the private
 * loginRequest helpers, which publish one-shot AfterRequestAction values through
 * afterRequestAction; onLogin publishes barcode results through actionState instead. StateFlows
 * hold the progress, button, error-flag and event state, and two CountDownTimers, cancelled in
 * onCleared, later turn an expiry state back into ClearExpireState.
 */
package com.teldelor.demo.launch.login.otp

import android.os.CountDownTimer
import android.util.Log
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.launch.login.LoginRepository
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.models.User.LoginOTPErrorCode
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.request.frontapi.FrontApiManager
import com.teldelor.demo.tools.request.frontapi.FrontApiResponse
import com.teldelor.demo.tools.request.frontapi.model.ResendRequestModel
import com.teldelor.demo.tools.request.frontapi.model.ResendResponseModel
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.libraries.utils.extension.asLiveData
import com.teldelor.libraries.utils.networking.Resource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginOTPViewModel(eventParameter: Event?, predefinedUser: String?): ObservableViewModel() {
    /**
     * States
     */
    private val _enableLoginButton = MutableStateFlow(false)
    /**
     * True whenever the last value given to the userLogin setter was non-empty.
     */
    val enableLoginButton = _enableLoginButton.asStateFlow()

    /**
     * Starts as the constructor's event and is replaced when the events list loaded in init
     * contains an item with the same id.
     */
    private val _event = MutableStateFlow<Event?>(eventParameter)
    val event = _event.asStateFlow()
    /**
     * Set true when a request starts and false once its result is handled; observers use it as the
     * loading flag.
     */
    private val _progress = MutableStateFlow(false)
    val inProgress = _progress.asStateFlow()

    /**
     * Receives the server message (or an empty string) when a login request answers NonActivated.
     */
    private val _activationRequestMessage = MutableLiveData<SingleEventInfo<String>>()
    val activationRequestMessage: LiveData<SingleEventInfo<String>> = _activationRequestMessage.asLiveData()

    private val _activationMessage = MutableLiveData<SingleEventInfo<String>>()
    val activationMessage: LiveData<SingleEventInfo<String>> = _activationMessage.asLiveData()

    /**
     * One-shot results of createPassword and resendActivationLink, plus the delayed
     * ClearExpireState from countDownTimer.
     */
    private val _afterRequestAction = MutableLiveData<SingleEventInfo<AfterRequestAction>>()
    val afterRequestAction: LiveData<SingleEventInfo<AfterRequestAction>> = _afterRequestAction.asLiveData()

    /**
     * Raised by a 401 error or an EmailInvalid code, and lowered by any change to userLogin.
     */
    private val _loginErrorState = MutableStateFlow(false)
    val loginErrorState = _loginErrorState.asStateFlow()
    private val _userLogin = MutableLiveData<String>()

    /**
     * Used by the createPassword expiry path; barcodeCountDownTimer serves the barcode path. Each
     * is cancelled before being replaced, so at most one timer of each kind runs.
     */
    private var countDownTimer: CountDownTimer? = null
    private var barcodeCountDownTimer: CountDownTimer? = null
    val appDelegate = AppDelegate.getInstance()

    class ViewModelFactory(private val user: String?) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The event comes from the string stored under this key; a missing key gives a null
            // event, which the constructor treats as a reason to restart the login flow.
            val event: Event? = AppDelegate.getInstance()
                .sharedPreferences.getString("LoginOTPFragment.user")
                ?.let {
                    Event.parseEvent(it)
                }

            // Only LoginOTPViewModel can be built; any other class throws.
            return if (modelClass.isAssignableFrom(LoginOTPViewModel::class.java)) {
                LoginOTPViewModel(event, user)
            } else {
                throw IllegalArgumentException("ViewModel Not Found")
            } as T
        }
    }

    var userLogin: String
        @Bindable get() = _userLogin.value ?: ""
        set(value) {
            // Writes and notifications happen only on a real change, so repeated binding updates
            // with the same text do not loop.
            if (_userLogin.value != value) {
                _userLogin.value = value
                // notify the bound userLogin property
                notifyPropertyChanged(29)
                // Editing the login clears an earlier invalid-email error.
                _loginErrorState.value = false
            }
            // Evaluated on every set, even when the value is unchanged.
            _enableLoginButton.value = value.isNotEmpty()
        }

    /**
     * Starts holding FirstPasswordLetterFocus, so the first observer gets it immediately; later it
     * carries barcode results.
     */
    private val _actionState = MutableLiveData<SingleEventInfo<AfterRequestAction>>(SingleEventInfo(AfterRequestAction.FirstPasswordLetterFocus))
    val actionState: LiveData<SingleEventInfo<AfterRequestAction>> = _actionState.asLiveData()

    private val _showLoginActivityStartFlow = MutableStateFlow(SingleEventInfo(false))
    val showLoginActivityStartFlow = _showLoginActivityStartFlow.asStateFlow()

    init {
        // With no event, no request can run, so the screen is only told to show the login start
        // flow.
        if (eventParameter == null) {
            Log.wtf("LoginOTPViewModel", "Event is null")
            _showLoginActivityStartFlow.value = SingleEventInfo(true)
        } else {
            // Goes through the setter, so the button state follows the predefined user; a null
            // user gives "" and a disabled button.
            userLogin = predefinedUser ?: ""

            appDelegate.analyticManager.sendTimingAnalytic("login otp")
            viewModelScope.launch {
                val apiRepository = ApiSimpleRepository()
                // A non-null result replaces the shared events list even when the current event is
                // not in it.
                apiRepository.requestEventsList(appDelegate.commonSettings.appId, appDelegate.locale.language) { result, status ->
                    val items = result?.filterNotNull()
                    if (items != null) {
                        //Actual events saved to appDelegate
                        appDelegate.eventsList = items

                        //Find inflated event in response
                        val found = items.firstOrNull { event.value != null && it.id == event.value?.id }
                        // The event is updated only when its id is found; otherwise the
                        // constructor's event stays in place.
                        found?.let {
                            //Update appDelegate fields of event
                            appDelegate.updateEventFrom(it)
                            //Update event value
                            _event.value = it
                        }
                    } else if (status != null) {
                        // A null list with a status is only recorded, and the screen keeps its
                        // current event.
                        FirebaseCrashlytics.getInstance().recordException(status.exception)
                    }
                }
            }
        }
    }

    /**
     * Results go through callback rather than a field. Without an event, status stays null and
     * only the progress flag toggles.
     */
    private suspend fun loginByBarcodeRequest(barcode: String, callback: (AfterRequestAction) -> Unit) {
        _progress.value = true
        val lang = appDelegate.locale.language
        val status = withContext(Dispatchers.IO) {
            event.value?.let {
                val login = ApiSimpleRepository()
                login.loginByBarcode(barcode, it.id, lang)
            }
        }

        // Loading and a null status fall through to the empty else branch.
        when (status?.status) {
            is Resource.Status.Error -> {
                callback(AfterRequestAction.Error(status.status.error.message))
            }
            Resource.Status.Success -> {
                status.data?.let {
                    callback(
                        when (it.errorCode) {
                            // A null errorCode means the response is a logged-in user.
                            null -> {
                                AfterRequestAction.LoginSuccess(it)
                            }
                            LoginOTPErrorCode.Success -> {
                                // Success carries an absolute expiry in epoch seconds; without one
                                // it is now plus 15, e.g. 1,000,000 becomes 1,000,015.
                                AfterRequestAction.Success(
                                    it.message,
                                    it.expires ?: (System.currentTimeMillis() / 1000 + 15)
                                )
                            }
                            LoginOTPErrorCode.EmailInvalid,
                            LoginOTPErrorCode.InvalidRequest,
                            LoginOTPErrorCode.NonActivated -> {
                                AfterRequestAction.Error(it.message)
                            }
                            LoginOTPErrorCode.Expired -> {
                                // Expired carries a remaining duration instead: expires 1,000,040
                                // at now 1,000,000 gives 40 s and a 40,000 ms timer; with no
                                // expiry it is 15 s.
                                val time = it.expires?.let { e -> e - System.currentTimeMillis() / 1000 } ?: 15L
                                barcodeCountDownTimer?.cancel()
                                barcodeCountDownTimer = object : CountDownTimer(time * 1000, 1000) {
                                    override fun onTick(millisUntilFinished: Long) {}
                                    override fun onFinish() {
                                        // Fires after loginByBarcodeRequest has returned, so
                                        // onLogin's callback delivers ClearExpireState to
                                        // actionState later.
                                        callback(AfterRequestAction.ClearExpireState)
                                    }
                                }
                                barcodeCountDownTimer?.start()
                                AfterRequestAction.Expired(
                                    it.message,
                                    time
                                )
                            }
                        }
                    )
                }
            }
            else -> {}
        }

        _progress.value = false
    }

    /**
     * Stops both timers so their onFinish callbacks cannot post after the ViewModel is gone.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        barcodeCountDownTimer?.cancel()
        super.onCleared()
    }

    private fun loginRequestEmailInvalid(status: Boolean) {
        _loginErrorState.value = status
    }

    /**
     * A 401 only raises the inline error flag. Any other code, including the 0 from createPassword
     * and the 200 default from resendActivationLink, emits an Error with the message.
     */
    private fun loginRequestError(code: Int, message: String?) {
        when (code) {
            401 -> loginRequestEmailInvalid(true)
            else -> {
                _afterRequestAction.value = SingleEventInfo(AfterRequestAction.Error(message))
            }
        }
    }

    /**
     * exTime is absolute epoch seconds. With a positive remainder, Expired and a timer of that
     * length are set up; if the time has already passed, nothing is emitted; a null exTime uses 15
     * s.
     */
    private fun loginRequestExpiredTime(message: String?, exTime: Long?) {
        viewModelScope.launch {
            val currentSeconds = System.currentTimeMillis() / 1000
            exTime?.let {
                val time = it - currentSeconds
                if (time > 0L) {
                    _afterRequestAction.value = SingleEventInfo(AfterRequestAction.Expired(message, time))
                    countDownTimer?.cancel()
                    countDownTimer = object : CountDownTimer(time * 1000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {}
                        override fun onFinish() {
                            _afterRequestAction.value = SingleEventInfo(AfterRequestAction.ClearExpireState)
                        }
                    }
                    countDownTimer?.start()
                }
            } ?:run {
                _afterRequestAction.value = SingleEventInfo(AfterRequestAction.Expired(message, 15L))
                countDownTimer?.cancel()
                countDownTimer = object : CountDownTimer(15 * 1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        _afterRequestAction.value = SingleEventInfo(AfterRequestAction.ClearExpireState)

                    }
                }
                countDownTimer?.start()
            }
        }
    }

    private fun loginRequestInvalidRequest(message: String?) {
        _afterRequestAction.value = SingleEventInfo(AfterRequestAction.InvalidRequest(message))
    }

    /**
     * Unlike Expired, Success keeps the absolute expiry, falling back to now plus 15 seconds.
     */
    private fun loginRequestSuccess(message: String?, exTime: Long?) {
        _afterRequestAction.value = SingleEventInfo(AfterRequestAction.Success(message, (exTime ?: ( System.currentTimeMillis() / 1000 + 15))))
    }

    fun createPassword() {
        viewModelScope.launch {
            // Does nothing without an event, leaving the progress flag unchanged.
            event.value?.let {
                _progress.value = true
                val callback: (Resource<User.UserJson?>) -> Unit = { status ->
                    val loginUser = status.data

                    when (status.status) {
                        is Resource.Status.Error -> {
                            loginRequestError(status.status.error.code, status.status.error.message)
                            _progress.value = false
                        }
                        // Loading leaves progress on; only Error or Success turn it off.
                        Resource.Status.Loading -> {}
                        Resource.Status.Success -> {
                            when (loginUser?.errorCode) {
                                null -> {
                                    // A success response with no errorCode, including a null body,
                                    // is shown as an Error with the body's error text.
                                    loginRequestError(0, loginUser?.error)
                                }
                                LoginOTPErrorCode.Success -> {
                                    loginRequestSuccess(loginUser.message, loginUser.expires)
                                }
                                LoginOTPErrorCode.Expired -> {
                                    loginRequestExpiredTime(loginUser.message, loginUser.expires)
                                }
                                LoginOTPErrorCode.InvalidRequest -> {
                                    loginRequestInvalidRequest(loginUser.message)
                                }
                                LoginOTPErrorCode.NonActivated -> {
                                    _activationRequestMessage.value = SingleEventInfo(loginUser.message ?: "")
                                }
                                LoginOTPErrorCode.EmailInvalid -> {
                                    loginRequestEmailInvalid(true)
                                }
                            }
                            _progress.value = false
                        }
                        null -> {}
                    }
                }

                val lang = appDelegate.locale.language
                val apiRepository = LoginRepository()
                // Sends the login name as typed, with no password.
                apiRepository.login(
                    event = it.id,
                    login = userLogin,
                    password = null,
                    language = lang,
                    callback = callback
                )
            }
        }
    }

    fun onLogin(barcode: String) {
        viewModelScope.launch {
            // An empty barcode is rejected locally, with no request and no progress change.
            if (barcode.isNotEmpty()) {
                loginByBarcodeRequest(barcode) {
                    _actionState.value = SingleEventInfo(it)
                }
            } else {
                _actionState.value = SingleEventInfo(AfterRequestAction.InvalidRequest("Invalid barcode"))
            }
        }
    }

    fun resendActivationLink() {
        // Null when there is no event or it has no web URL; status then stays null and the else
        // branch only resets progress.
        val frontApiManager = event.value?.webUrl?.let { url ->
            FrontApiManager(url, EPApplication.epApp)
        }

        val lang = appDelegate.locale.language
        viewModelScope.launch {
            _progress.value = true
            val status: Resource<FrontApiResponse<ResendResponseModel>>? = frontApiManager?.let {
                val userAgent: String = AppDelegate.userAgent
                // The login is trimmed here but not in createPassword.
                val model = ResendRequestModel(userLogin.trim())
                frontApiManager.resendActivationLink(lang, userAgent, model)
            }
            when (status?.status) {
                is Resource.Status.Error -> {
                    loginRequestError(status.status.error.code, status.status.error.message)
                    _progress.value = false
                }
                is Resource.Status.Success -> {
                    val data = status.data?.data as ResendResponseModel?
                    val message = data?.message ?: ""
                    // An error flag in the body goes through loginRequestError with the body's
                    // code (200 if absent), so a 401 body code raises the inline error flag.
                    if (data?.error == true) {
                        loginRequestError(status.data?.code ?: 200, message)
                    } else {
                        _activationMessage.value = SingleEventInfo(message)
                    }
                    _progress.value = false
                }
                else -> _progress.value = false
            }
        }
    }
}
