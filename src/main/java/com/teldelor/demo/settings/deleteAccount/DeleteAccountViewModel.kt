/*
 * Sends a password-confirmed account deletion request for the current event and reports the
 * outcome through two LiveData streams. deleteAccount builds a JSON body and runs the request on
 * the IO dispatcher. Back on the main dispatcher, it posts true and logs the user out on success,
 * or posts the error message on failure. Any other status is ignored, and an
 * IllegalArgumentException is reported as an error message.
 */
package com.teldelor.demo.settings.deleteAccount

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

class DeleteAccountViewModel : ViewModel() {
    private val _deleteAccountErrorStatus = MutableLiveData<String>()
    val deleteAccountErrorStatus: MutableLiveData<String>
        get() = _deleteAccountErrorStatus

    private val _deleteAccountSuccessStatus = MutableLiveData<Boolean>()
    val deleteAccountSuccessStatus: MutableLiveData<Boolean>
        get() = _deleteAccountSuccessStatus

    fun deleteAccount(password: String) {
        val jsonPass = JsonObject().apply {
            addProperty("password", password)
        }
        // Every post below goes through selfWeak with safe calls, so it is skipped whenever
        // selfWeak yields null.
        val selfWeak by weak(this)

        CoroutineScope(Dispatchers.Main).launch {
            try {
                val resource = withContext(Dispatchers.IO) {
                    // The request is scoped to the id of the event currently held by AppDelegate.
                    val eventId = AppDelegate.getInstance().event?.id!!
                    ApiServiceRepository(eventId, true).deleteAccount(jsonPass)
                }
                when (val status = resource.status) {
                    Resource.Status.Success -> {
                        // This block runs on the IO dispatcher, so postValue is used rather than
                        // setValue, and the success flag is queued before logout starts.
                        withContext(Dispatchers.IO) {
                            selfWeak?.apply {
                                _deleteAccountSuccessStatus.postValue(true)
                                AppDelegate.getInstance().userLogOut()
                            }
                        }
                    }
                    is Resource.Status.Error -> {
                        selfWeak?._deleteAccountErrorStatus?.postValue(status.error.message)
                    }
                    else -> return@launch
                }
            } catch (e: IllegalArgumentException) {
                // The exception's message is routed to the same error stream the view already
                // observes for server errors.
                selfWeak?._deleteAccountErrorStatus?.postValue(e.message)
            }
        }
    }
}
