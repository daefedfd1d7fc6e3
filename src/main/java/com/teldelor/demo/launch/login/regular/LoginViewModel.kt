/*
 * Holds the state of a login screen. On creation it fetches the events list and refreshes the
 * current event from it. It turns login and password input into a login-button enabled flag, and
 * runs login, password-reset and activation-link-resend requests. Each request raises the shared
 * progress flow while it runs and publishes its outcome as a one-shot SingleEventInfo in LiveData.
 * The current event lives in a StateFlow seeded from the constructor, and every request takes its
 * event id or web URL from it.
 */
package com.teldelor.demo.launch.login.regular

import android.util.Log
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
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.request.frontapi.FrontApiManager
import com.teldelor.demo.tools.request.frontapi.model.ResendRequestModel
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.demo.tools.request.networking.response.ResetPasswordResponse
import com.teldelor.libraries.utils.extension.asLiveData
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.networking.ErrorCodes
import com.teldelor.libraries.utils.networking.Resource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel(
    eventParameter: Event,
) : ObservableViewModel() {

    private val appDelegate = AppDelegate.getInstance()
    /**
     * Captured once at construction, so login and resend requests keep this language even if the
     * locale changes later; the events request in init reads the locale afresh.
     */
    private val language = appDelegate.locale.language

    internal val _progress: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val inProgress: StateFlow<Boolean> = _progress.asStateFlow()

    /**
     * Shared by the login and resend flows, so either one can post an error for the screen to show
     * once.
     */
    internal val _errorMessage = MutableLiveData<SingleEventInfo<String>>()
    internal val _activationRequestMessage = MutableLiveData<SingleEventInfo<String>>()
    val activationRequestMessage = _activationRequestMessage.asLiveData()

    private val _activationMessage = MutableLiveData<SingleEventInfo<String>>()
    val activationMessage = _activationMessage.asLiveData()

    internal val _loggedUser = MutableLiveData<SingleEventInfo<User.UserJson>>()
    val loggedUser: LiveData<SingleEventInfo<User.UserJson>> get() = _loggedUser

    private val _resetPassword = MutableLiveData<SingleEventInfo<Resource<ResetPasswordResponse?>>>()
    val resetPassword = _resetPassword.asLiveData()

    private val _userLogin = MutableLiveData<String?>()
    private val _userPassword = MutableLiveData<String?>()
    private val _enableLoginButton = MutableLiveData<Boolean>()

    /**
     * Seeded with the constructor's event and replaced when the fetched list contains an event
     * with the same id.
     */
    internal val _event: MutableStateFlow<Event> = MutableStateFlow(eventParameter)
    val event: StateFlow<Event> = _event.asStateFlow()

    init {
        appDelegate.analyticManager.sendTimingAnalytic("login")

        // Fire-and-forget fetch; the login screen works with the constructor's event until this
        // completes.
        viewModelScope.launch {
            ApiSimpleRepository().requestEventsList(
                app = appDelegate.commonSettings.appId,
                language = appDelegate.locale.language,
            ) { events, result ->
                val eventsList = events?.filterNotNull()
                // A null list means the request failed; an empty list keeps the current event and
                // skips the error path.
                if (eventsList != null) {
                    appDelegate.eventsList = eventsList
                    // Matches by id only; if no fetched event matches, the current event stays as
                    // passed in and appDelegate is not updated from it.
                    eventsList.firstOrNull { it.id == event.value.id }?.let {
                        appDelegate.updateEventFrom(it)
                        _event.value = it
                    }
                } else {
                    // The failure is recorded only when the callback supplies a result; a null
                    // list with no result is silently ignored.
                    result?.let {
                        FirebaseCrashlytics.getInstance().recordException(result.exception)
                        Log.e(TAG, "loadEvents() -> eventsResult error: $result")
                    }
                }
            }
        }
    }

    val enableLoginButton: LiveData<Boolean> get() = _enableLoginButton

    val errorMessage: LiveData<SingleEventInfo<String>> get() = _errorMessage

    fun getUserLogin(): String {
        return _userLogin.value.orEmpty()
    }

    fun setUserLogin(value: String) {
        // Notifies the bound property only on a real change, which avoids feedback loops with
        // two-way bound inputs.
        if (_userLogin.value != value) {
            _userLogin.value = value
            notifyPropertyChanged(29)
        }
        // Recomputed on every call, even when the value is unchanged. With login "a" and an empty
        // password the flag is false; both must be non-empty.
        _enableLoginButton.value = value.isNotEmpty() && getUserPassword().isNotEmpty()
    }

    fun getUserPassword(): String {
        return _userPassword.value.orEmpty()
    }

    fun setUserPassword(value: String) {
        if (_userPassword.value != value) {
            _userPassword.value = value
            notifyPropertyChanged(30)
        }
        _enableLoginButton.value = value.isNotEmpty() && getUserLogin().isNotEmpty()
    }

    /**
     * Progress is raised before the IO call and cleared after the result is posted, so observers
     * see the response before the spinner stops.
     */
    fun forgotPasswordRequest(email: String) {
        viewModelScope.launch {
            _progress.value = true

            val response = withContext(Dispatchers.IO) {
                 ApiSimpleRepository().resetPassword(email, _event.value.id)
            }
            _resetPassword.value = SingleEventInfo(response)

            _progress.value = false
        }
    }

    fun loginRequest() {
        // The repository callback reaches the view model only through weakSelf, and it does
        // nothing if that is null.
        val weakSelf by weak(this)
        LoginRepository().loginRequest(
            event = event.value.id,
            login = getUserLogin(),
            password = getUserPassword(),
            language = language
        ) { result ->

            weakSelf?.let { vm ->
                vm.viewModelScope.launch {

                    when (val status = result.status) {

                        Resource.Status.Success -> {
                            vm._progress.value = false

                            // Success without data ends silently: progress is already cleared and
                            // no user is posted.
                            val user = result.data ?: return@launch

                            vm._loggedUser.value = SingleEventInfo(user)

                        }
                        Resource.Status.Loading -> {
                            vm._progress.value = true
                        }
                        is Resource.Status.Error -> {

                            // A non-activated account goes to a separate message so the screen can
                            // offer to resend the activation link instead of showing a plain
                            // error.
                            if (status.error is ErrorCodes.NonActivated) {
                                val message = status.error.message
                                vm._activationRequestMessage.value = SingleEventInfo(message)
                            }
                            else {
                                val errorText = status.error.message
                                vm._errorMessage.value = SingleEventInfo(errorText)
                            }

                            // Cleared in both error cases, after the message is posted.
                            vm._progress.value = false

                        }
                    }
                }
            }

        }
    }

    fun resendActivationLink() {
        // Without a web URL there is no manager, the response is null and the null branch below
        // only clears progress.
        val frontApiManager = event.value.webUrl?.let { url ->
            EPApplication.epApp
            FrontApiManager(url, null)
        }

        viewModelScope.launch {
            _progress.value = true

            // The email is the trimmed login field, so surrounding spaces typed into the login do
            // not reach the request.
            val response = frontApiManager?.resendActivationLink(
                lang = language, userAgent = AppDelegate.userAgent,
                data = ResendRequestModel(
                    email = getUserLogin().trim()
                )
            )

            when (val status = response?.status) {
                is Resource.Status.Error -> {
                    val errorText = status.error.message
                    _errorMessage.value = SingleEventInfo(errorText)

                    _progress.value = false
                }
                // A Loading status leaves progress raised, as set above.
                Resource.Status.Loading -> {}
                null -> {
                    _progress.value = false
                }
                Resource.Status.Success -> {
                    // A missing message becomes an empty string. The response's own error flag
                    // decides the channel: with error true, the text goes to errorMessage even
                    // though the request status is Success.
                    val message = response?.data?.data?.message.orEmpty()

                    val isError: Boolean = response?.data?.data?.error == true
                    if (isError) {
                        _errorMessage.value = SingleEventInfo(message)
                    } else {
                        _activationMessage.value = SingleEventInfo(message)
                    }

                    _progress.value = false
                }
            }
        }
    }

    class ViewModelFactory(
        private val event: Event,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts LoginViewModel or any supertype of it; any other class throws.
            if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return LoginViewModel(event) as T
            } else {
                throw IllegalArgumentException("ViewModel Not Found")
            }
        }
    }

    companion object {
        private val TAG = LoginViewModel::class.java.simpleName
    }

}
