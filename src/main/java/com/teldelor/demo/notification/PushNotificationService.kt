/*
 * Receives Firebase Cloud Messaging messages and new registration tokens. Messages with a data
 * payload go to handleNow, which prepares the app delegate, parses the map into a
 * PushNotificationModel on the IO dispatcher and shows it via FCMHandler. New tokens are forwarded
 * to AppDelegate.
 */
package com.teldelor.demo.notification

import android.util.Log
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.notification.model.PushNotificationModel
import com.teldelor.libraries.utils.extension.weak
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.InvalidObjectException

class PushNotificationService: FirebaseMessagingService() {
    private fun handleNow(data: MutableMap<String, String>) {
        // Held through the weak delegate, so it may be null by the time the coroutine runs, and
        // then nothing is shown.
        val pushContext by weak(applicationContext)

        // A new scope on the Default dispatcher is created for each message, so onMessageReceived
        // returns without waiting for parsing or display.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        scope.launch {
            // Called first, before the payload is parsed and shown.
            EPApplication.epApp.prepareAppDelegate()
            // Sends the raw payload to Crashlytics as a non-fatal exception report.
            FirebaseCrashlytics.getInstance().recordException(InvalidObjectException("push data: $data"))

            // A null model from parsing ends the handling without showing anything.
            withContext(Dispatchers.IO) {
                PushNotificationModel.fromMap(data)
            }?.also { model ->
                Log.d(TAG, "handleNow: model: $model")
                pushContext?.let { context ->
                    FCMHandler.showFromPush(model, context)
                }
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val from = remoteMessage.from
        val messageId = remoteMessage.messageId
        val messageType = remoteMessage.messageType
        val rawData = remoteMessage.rawData
        val data = remoteMessage.data
        val notification = remoteMessage.notification
        val body = remoteMessage.notification?.body

        Log.d(
            TAG, "onMessageReceived\n" +
                    "            $remoteMessage,\n" +
                    "            from: $from,\n" +
                    "            messageId: $messageId\n" +
                    "            messageType: $messageType\n" +
                    "            rawData: $rawData\n" +
                    "            data: ${data}\n" +
                    "            notification: $notification\n" +
                    "            body: $body"
        )

        // Notification-only messages, which have an empty data map, are logged but not handled
        // further.
        if (remoteMessage.data.isNotEmpty()) {
            handleNow(remoteMessage.data)
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")

        AppDelegate.instance.sendPushToken(token)
    }

    companion object {
        private val TAG = PushNotificationService::class.java.simpleName
    }
}
