/*
 * Runs the login and password-reset network calls off the main thread and reports each outcome
 * through a callback supplied by the caller. Each request first sends a loading resource. It then
 * switches to the IO dispatcher for the ApiSimpleRepository call and hands the returned resource
 * back on the main dispatcher. loginRequest and forgotPasswordRequest launch in the class's own
 * scope, so callers need not be coroutines. login itself suspends and resumes in the caller's
 * context.
 */
package com.teldelor.demo.launch.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.teldelor.demo.models.User
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.demo.tools.request.networking.response.ResetPasswordResponse
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * With SupervisorJob, a failure in one launched request does not cancel the scope or other
 * requests in flight, and nothing here ever cancels the scope.
 */
class LoginRepository : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {

    suspend fun login(event: Long, login: String, password: String?, language: String, callback: (Resource<User.UserJson?>) -> Unit) {
        callback(Resource.loading(null))
        // Only the network call runs on IO, so the callback is invoked on whatever context login
        // was called from.
        var result: Resource<User.UserJson?> = withContext(Dispatchers.IO) {
            ApiSimpleRepository().login(login, password, event, language)
        }
        callback(result)
    }

    fun forgotPasswordRequest(event: Long, email: String, callback: (Resource<ResetPasswordResponse?>) -> Unit) {
        launch {
            callback(Resource.loading(null))
            var result: Resource<ResetPasswordResponse?> = withContext(Dispatchers.IO) {
                ApiSimpleRepository().resetPassword(email, event)
            }
            callback(result)
        }
    }

    fun onPower(context: Context?) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://www.company.example")
        context?.startActivity(intent)
    }

    /**
     * Launches on the main dispatcher and delegates to login, so the callback sees loading and
     * then the result.
     */
    fun loginRequest(event: Long, login: String, password: String, language: String, callback: (Resource<User.UserJson?>) -> Unit) {
        launch {
            // Empty credentials are ignored without notifying the callback
            if (login.isNotEmpty() && password.isNotEmpty()) {
                login(event, login, password, language, callback)
            }
        }
    }
}
