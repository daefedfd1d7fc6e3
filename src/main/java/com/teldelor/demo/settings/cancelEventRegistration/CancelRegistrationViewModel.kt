/*
 * Sends the user's password to cancel their registration for the current event, and reports the
 * outcome through two LiveData streams. The request runs on the IO dispatcher from a main-thread
 * coroutine. A success posts true and then logs the user out, while an error status or an
 * IllegalArgumentException posts a message string.
 */
package com.teldelor.demo.settings.cancelEventRegistration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.networking.Resource
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CancelRegistrationViewModel : ViewModel() {
    private var _cancelRegistrationErrorStatus = MutableLiveData<String>()
    val cancelRegistrationErrorStatus : MutableLiveData<String> = _cancelRegistrationErrorStatus

    private var _cancelRegistrationSuccessStatus = MutableLiveData<Boolean>()
    val cancelRegistrationSuccessStatus : MutableLiveData<Boolean> = _cancelRegistrationSuccessStatus

    fun cancelRegistrationOnEvent(password: String){
        // Wraps the password as the only property of the JSON request body.
        val jsonPass = JsonObject().apply {
            addProperty("password", password)
        }

        // Weak reference so the running request does not keep the view model alive
        val selfWeak by weak(this)

        CoroutineScope(Dispatchers.Main).launch {
            try {
                val result = withContext(Dispatchers.IO){
                    // Precondition: AppDelegate.instance.event must be set, because its id is
                    // force-unwrapped to build the repository for this request.
                    ApiServiceRepository(AppDelegate.instance.event?.id!!, true).cancelRegistrationForEvent(jsonPass)
                }

                when(result.status){
                    Resource.Status.Success -> {
                        withContext(Dispatchers.IO){
                            selfWeak?.apply {
                                // postValue is needed here because this block runs on an IO
                                // thread, where LiveData setValue is not allowed.
                                cancelRegistrationSuccessStatus.postValue(true)
                                AppDelegate.instance.userLogOut()
                            }
                        }
                    }
                    is Resource.Status.Error -> {
                        selfWeak?._cancelRegistrationErrorStatus?.postValue((result.status as Resource.Status.Error).error.message)
                    }
                    else -> {}
                }
            }
            catch (exception : IllegalArgumentException) {
                selfWeak?._cancelRegistrationErrorStatus?.postValue(exception.message)
            }
        }
    }
}
