/*
 * Turns a login response, either parsed User.UserJson or raw JSON text, into a logged-in session
 * on AppDelegate and reports the outcome through a one-shot Boolean LiveData. The String overload
 * parses on Dispatchers.Default, posts false if parsing fails, and otherwise forwards the object
 * to the UserJson overload. That overload registers the user under the current event id, starts a
 * one-time sync and posts true.
 */
package com.teldelor.demo.launch.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkActivation
import com.teldelor.demo.models.User
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.synchronization.SynchroManagerEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginActivityViewModel: ViewModel() {
    companion object {
        private val TAG = LoginActivityViewModel::class.java.simpleName
    }

    /**
     * Written with .value, which needs the main thread; this holds because viewModelScope
     * coroutines resume on the main dispatcher after withContext.
     */
    private val _result = MutableLiveData<SingleEventInfo<Boolean>>()
    val result: LiveData<SingleEventInfo<Boolean>> get() = _result

    private fun checkLogin(user: User.UserJson) {
        loginSuccessFromJson(user)
    }

    private fun loginAction() {
        _result.value = SingleEventInfo(true)
    }

    fun loginSuccessFromJson(userJson: User.UserJson) {
        viewModelScope.launch {
            val app = AppDelegate.getInstance()
            val id = app.event?.id
            // With no current event id the user is not registered, yet sync still starts and the
            // result is still true.
            if (id == null) {
                SynchroManagerEvent.startNowOneTime()
                loginAction()
                return@launch
            }

            val currentUser = User(userJson, app.cryptAEAD, id)
            app.userLogged(currentUser, id)
            app.updateUserAccount()
            // A pending activation is stored only when the response carries one; otherwise any
            // earlier activationAction is left as it was.
            userJson.activationAction?.let { json ->
                app.activationAction = DeepLinkActivation(id, userJson.token, userJson.accountId, json, null)
            }

            SynchroManagerEvent.startNowOneTime()
            loginAction()
        }
    }

    fun loginSuccessFromJson(userJson: String) {
        viewModelScope.launch {
            val json = withContext(Dispatchers.Default) {
                var json: User.UserJson? = null
                val gson = Gson()
                try {
                    // Any parse failure, including OutOfMemoryError, leaves json null, and the
                    // launch then posts a false result.
                    json = gson.fromJson(userJson, object : TypeToken<User.UserJson>() { }.type)
                } catch (ignore: Exception) {
                } catch (ignore: OutOfMemoryError) {
                }
                return@withContext json
            }
            // False is the only failure signal this class emits.
            if (json == null) {
                _result.value = SingleEventInfo(false)
                return@launch
            }
            checkLogin(json)
        }
    }
}
