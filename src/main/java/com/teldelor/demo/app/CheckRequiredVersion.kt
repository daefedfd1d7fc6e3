/*
 * Decides whether the running app version is older than a minimum Android version and calls
 * callBack when it is. On construction it checks against the version saved by an earlier fetch.
 * checkAppVersionRequest fetches a new minimum from the API, saves it through lastCheckedVersion
 * and sharedPreferences, and repeats the check. Coroutines run on the Main dispatcher under a
 * SupervisorJob, so one failed launch does not cancel the others. Uncaught exceptions are logged
 * and passed to firebaseExceptionListener when one is given.
 */
package com.teldelor.demo.app

import android.util.Log
import com.teldelor.demo.tools.analytics.FirebaseExceptionListener
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.set
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import net.grandcentrix.tray.AppPreferences
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckRequiredVersion(
    private val appId: Int,
    private val currentVersion: String,
    private val sharedPreferences: AppPreferences,
    private val callBack: () -> Unit,
    firebaseExceptionListener: FirebaseExceptionListener?,
    exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        Log.e(TAG, "coroutineContext: $coroutineContext", throwable); firebaseExceptionListener?.onFirebaseException(
            throwable
        )
    }
) : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main + exceptionHandler) {

    private val controlled = ControlledRunner<Unit>()
    // Caches the saved minimum version; null means it has not been read yet, so a missing
    // preference is read again on each call.
    private var lastCheckedVersion: String? = null

    init {
        // This check uses only the saved value, so callBack can fire before any network request
        // completes.
        launch {
            if (!checkActualVersion(currentVersion, getLastCheckedVersion()))
                callBack.invoke()
        }
    }

    // Compares the dot-separated numeric parts; true when currentVersion is not older than lastVersion
    private suspend fun checkActualVersion(currentVersion: String, lastVersion: String?): Boolean {
        return withContext(Dispatchers.Default) {
            var isRequireVersion = true
            // With no saved minimum, the result stays true and callBack is not invoked.
            if (!lastVersion.isNullOrEmpty()) {
                val regex = "[^\\d.]".toRegex()
                val currentVersionNumbers = currentVersion.replace(regex, "").split(".")
                    .map { it.toIntOrNull() }
                val requiredVersionNumbers =
                    lastVersion.replace(regex, "").split(".").map { it.toIntOrNull() }

                // Example: current "1.2.10", required "1.3": part 0 gives 1 >= 1 (true), part 1
                // gives 2 < 3, so false. Current "2.0", required "1.9" breaks at part 0 with true.
                for (i in 0 until requiredVersionNumbers.size) {
                    if (!isRequireVersion) break
                    val requiredNumber = requiredVersionNumbers[i]
                    // An empty required part, as from "1..2", counts as met; a missing current
                    // part fails the check.
                    isRequireVersion = if (requiredNumber != null) {
                        val currentNumber = currentVersionNumbers.getOrNull(i)
                        if (currentNumber != null && currentNumber > requiredNumber) break
                        currentNumber != null && currentNumber >= requiredNumber
                    } else true
                }
            }
            return@withContext isRequireVersion
        }
    }

    private fun getLastCheckedVersion(): String? {
        if (lastCheckedVersion == null)
            lastCheckedVersion = sharedPreferences.getString(LastVersionKey, null)
        return lastCheckedVersion
    }

    private fun setLastCheckedVersion(value: String?) {
        lastCheckedVersion = value
        sharedPreferences[LastVersionKey] = value
    }

    fun checkAppVersionRequest() {
        launch {
            controlled.joinPreviousOrRun {
                val response = withContext(Dispatchers.IO) {
                    // The network call runs on IO; the result is handled back on Main.
                    ResponseHandler().handleRequest { ApiRequest.apiSimple.appVersion(appId) }
                }
                when (val status = response.status) {
                    is Resource.Status.Error -> Log.e(TAG, "checkAppVersionRequest-> ${status.error}")

                    Resource.Status.Loading -> {}

                    Resource.Status.Success -> {
                        // If any field in this chain is null, nothing is saved and callBack is not
                        // invoked.
                        response.data?.required?.android?.run {
                            // The value is saved before comparing, so later constructions check
                            // against it at startup.
                            setLastCheckedVersion(this)
                            if (!checkActualVersion(currentVersion, this))
                                callBack.invoke()
                        }
                    }
                }
            }
        }
    }

    companion object {
        private val TAG = CheckRequiredVersion::class.java.simpleName
        private const val LastVersionKey = "LastVersionKey"
    }
}
