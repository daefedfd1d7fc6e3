package com.teldelor.demo.synchronization

import com.teldelor.demo.app.AppDelegate

/**
 * The app's sync manager (one per process). Confirms to the server that a notification was read,
 * for the event and account it was shown to, when those are still the current ones.
 */
class SynchroManager private constructor() {

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { SynchroManager() }

        fun getInstance(): SynchroManager = instance

        fun confirmNotificationReaded(notificationId: Int, eventId: Long?, userId: Long, uuid: String? = null) {
            val appDelegate = AppDelegate.instance
            if (eventId != null && eventId == appDelegate.event?.id && userId == appDelegate.userId) {
                appDelegate.markNotificationRead(notificationId, uuid)
            }
        }
    }
}
