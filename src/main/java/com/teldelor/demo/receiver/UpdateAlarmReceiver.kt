/*
 * On each broadcast it receives, it launches a main-scope coroutine that asks the application's
 * prepared delegate to refresh event info. onReceive returns before that refresh finishes.
 */
package com.teldelor.demo.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.teldelor.demo.app.EPApplication
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class UpdateAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        MainScope().launch {
            EPApplication.epApp.let { app ->
                app.prepareAppDelegate().updateEventInfo()
            }
        }
    }

    companion object {
        private const val TAG = "UpdateAlarmReceiver"
    }
}
