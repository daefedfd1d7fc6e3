package com.teldelor.demo.tools.services

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import com.teldelor.demo.synchronization.SynchroManagerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Keeps the event data in sync while screens that need it are open: bound by AppDelegate while
 * such activities exist, it asks for a sync at once and then every SYNC_INTERVAL.
 */
class SynchroBoundedService : Service() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    inner class LocalBinder : Binder() {
        val service: SynchroBoundedService get() = this@SynchroBoundedService
    }

    override fun onCreate() {
        super.onCreate()
        scope.launch {
            while (isActive) {
                SynchroManagerEvent.startNowOneTime()
                delay(SYNC_INTERVAL)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder = LocalBinder()

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private val SYNC_INTERVAL = TimeUnit.MINUTES.toMillis(15)

        /** Binds the service; callback gets the connection and, once connected, the service. */
        fun startSynchroService(context: Context, callback: (ServiceConnection?, SynchroBoundedService?) -> Unit) {
            val connection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                    callback(this, (binder as? LocalBinder)?.service)
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                    callback(this, null)
                }
            }
            context.bindService(Intent(context, SynchroBoundedService::class.java), connection, Context.BIND_AUTO_CREATE)
        }
    }
}
