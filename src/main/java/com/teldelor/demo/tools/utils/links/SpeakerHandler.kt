/*
 * Opens a speaker profile for the first element of info, treating it as the speaker id, and
 * reports the result on the main thread.
 */
package com.teldelor.demo.tools.utils.links

import com.teldelor.demo.tools.extension.log
import android.app.Activity
import com.teldelor.demo.session.SpeakerProfileActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class SpeakerHandler(
    private val info: List<String>
) : LocalLinkFabric() {

    companion object {
        private val TAG = SpeakerHandler::class.java.simpleName
    }

    override fun action(activity: Activity?, callback: (shouldHandle: Boolean, shouldContinue: Boolean) -> Unit) {
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            "info: $info".log(TAG)
            val id = info.firstOrNull()
            var shouldHandle = false
            id?.let {
                "openProfile($it)".log(TAG)
                // Counts as handled whenever an id exists, even when activity is null and no
                // profile opens.
                shouldHandle = true
                activity?.let { a ->
                    SpeakerProfileActivity.showSpeakerProfile(a,id, false)
                }
            }
            // Called on every path, including when info is empty, and always with shouldContinue
            // true.
            callback(shouldHandle, true)
        }
    }
}
