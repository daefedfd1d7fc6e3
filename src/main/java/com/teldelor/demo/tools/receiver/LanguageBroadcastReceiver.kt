/*
 * On a broadcast, stores the device's current language in tray preferences, zeroes two sync
 * timestamps, and tells the app delegate to update its locale.
 */
package com.teldelor.demo.tools.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.teldelor.demo.app.EPApplication
import com.teldelor.libraries.utils.extension.set
import net.grandcentrix.tray.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Locale

class LanguageBroadcastReceiver : BroadcastReceiver() {

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context, intent: Intent?) {
        // Each broadcast gets a new scope that nothing cancels, so onReceive returns before this
        // work finishes.
        CoroutineScope(SupervisorJob()).launch {
            val locale = Locale.getDefault()
            val preferences = AppPreferences(context)
            preferences.put("languageSynchronization", locale.language)
            // Zeroed timestamps make the next sync fetch everything again, in the new language.
            preferences.set("CommonTimeStamp", 0L)
            preferences.set("VisitorTimeStamp", 0L)
            // A running app takes the new language at once: it resyncs in it.
            EPApplication.epApp.prepareAppDelegate().updateLocale()
        }
    }

}
