/*
 * Builds dismiss PendingIntents for notifications and reports the notification as read when one
 * fires. onDismissIntent packs the notification ID, event, user and UUID into extras. onReceive
 * unpacks them and passes them to SynchroManager.confirmNotificationReaded.
 */
package com.teldelor.demo.notification

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.teldelor.demo.BuildConfig
import com.teldelor.demo.synchronization.SynchroManager
import java.util.concurrent.atomic.AtomicInteger

class NotificationBroadcastReceiver: BroadcastReceiver() {
    companion object {
        private val TAG = NotificationBroadcastReceiver::class.java.simpleName
        private val NOTIFICATION_UUID = "$TAG.uuid"
        private val NOTIFICATION_ID = "$TAG.notification"
        private val EVENT_ID = "$TAG.event"
        private val ACCOUNT_ID = "$TAG.user"
        private val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        /**
         * Shared across all calls, so each dismiss action string differs even when two intents are
         * built in the same millisecond.
         */
        private val dismissCounter = AtomicInteger(0)

        fun onDismissIntent(context: Context, id: Int, eventId: Long?, userId: Long?,
                            uuid: String? = null): PendingIntent {
            val intent = Intent(context, NotificationBroadcastReceiver::class.java).apply {
                // Unique action per intent so pending intents are not reused
                action = "${BuildConfig.APPLICATION_ID}.NOTIFICATION_DISMISSED${dismissCounter.incrementAndGet()}_${System.currentTimeMillis()}"
                putExtra(NOTIFICATION_ID, id)
                putExtra(EVENT_ID, eventId)
                putExtra(ACCOUNT_ID, userId)
                putExtra(NOTIFICATION_UUID, uuid)
            }
            // Intent matching ignores extras, and the request code is always 0, so only the unique
            // action keeps FLAG_UPDATE_CURRENT from overwriting another notification's pending
            // intent.
            return PendingIntent.getBroadcast(context, 0, intent, flags)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Checks only the prefix, because the action ends with the counter and timestamp suffix.
        if(action != null && action.contains("${BuildConfig.APPLICATION_ID}.NOTIFICATION_DISMISSED")) {
            // Any missing extra falls back to -1.
            val notificationId = intent.getIntExtra(NOTIFICATION_ID, -1)
            val uuid = intent.getStringExtra(NOTIFICATION_UUID)
            val eventId = intent.getLongExtra(EVENT_ID, -1)
            val userId = intent.getLongExtra(ACCOUNT_ID, -1)

            SynchroManager.confirmNotificationReaded(notificationId, eventId, userId, uuid)
        }
    }
}
