/*
 * Opens a speaker profile from a moderator link, using the first remaining path segment as the
 * speaker ID and passing true to showSpeakerProfile. It then reports through the callback on the
 * main dispatcher.
 */
package com.teldelor.demo.tools.utils.links

import android.app.Activity
import android.util.Log
import com.teldelor.demo.session.SpeakerProfileActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ModeratorHandler(private val info: List<String>) : LocalLinkFabric() {
    companion object {
        private val TAG = SpeakerHandler::class.java.simpleName
    }

    override fun action(activity: Activity?, callback: (Boolean, Boolean) -> Unit) {
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            Log.d(TAG, "info: $info")
            var success = false
            info.firstOrNull()?.also { speakerID ->
                Log.d(TAG, "openProfile($speakerID)")
                if (activity != null) SpeakerProfileActivity.showSpeakerProfile(activity, speakerID, true)
                // Success is set whenever an ID exists, even with a null activity where nothing is
                // shown. An empty list reports false.
                success = true
            }
            callback(success, true)
        }
    }
}
