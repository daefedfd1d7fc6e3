package com.teldelor.demo.interfaces

/**
 * A screen told of an app notification by its name (e.g. "db_updated").
 */
interface NotificationObserver {
    fun receiveNotification(notification: String?)
}
