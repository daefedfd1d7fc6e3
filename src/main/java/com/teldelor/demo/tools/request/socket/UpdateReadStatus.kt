/*
 * Applies read state locally. With a negative account, only unread messages have their
 * notification read status updated. Otherwise group lists first go to updateReadStatusGroup on IO,
 * then setMessageReadStatus runs, and each message's notification is cancelled.
 */
package com.teldelor.demo.tools.request.socket

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.notification.FCMHandler
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WSSocketApiService.updateReadStatusLocally(account: Long, list: List<UserChatMessageEntity>, isGroup: Boolean) {
    // A negative account skips every repository update and notification cancellation.
    if (account < 0) {
        list.forEach {
            if (!it.isRead) {
                AppDelegate.getInstance().updateNotificationReadStatus(it.uuid)
            }
        }
        return
    }
    if (isGroup) {
        withContext(Dispatchers.IO) {
            updateReadStatusGroup(list)
        }
    }
    setMessageReadStatus(list)
    list.forEach {
        FCMHandler.cancelMessageNotification(EPApplication.epApp, it)
    }
}
