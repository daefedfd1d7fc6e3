/*
 * Turns a user JSON string into a User.UserJson off the main thread and logs that user in, or
 * restarts the launch flow when parsing fails.
 */
package com.teldelor.demo.launch

import com.teldelor.demo.models.User
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LaunchViewModel.loginSuccessFlow(userJson: String) {
    // Parse off the main thread; any parsing failure yields null
    val userParsing = withContext(Dispatchers.Default) {
        try {
            Gson().fromJson<User.UserJson>(
                userJson,
                object : TypeToken<User.UserJson>() {}.type
            )
        } catch (_: Exception) {
            null
        } catch (_: OutOfMemoryError) {
            null
        }
    }

    userParsing?.let { loginSuccess(it) } ?: startFlow()
}
