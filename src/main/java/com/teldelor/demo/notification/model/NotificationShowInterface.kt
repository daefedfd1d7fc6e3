package com.teldelor.demo.notification.model

import com.teldelor.demo.notification.NotificationActionType

/**
 * What FCMHandler needs to post a notification: its keys, texts, receiving account and the id of
 * the object it is about (meeting, person or session) in info.
 */
interface NotificationShowInterface {
    val id: Int
    val uuid: String?
    val actionType: NotificationActionType?
    val title: String?
    val body: String?
    val receiver: Long?
    val info: String?
}
