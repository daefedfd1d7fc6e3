/*
 * Converts each emitted list of notification entities into chat message entities and passes the
 * new list to the wrapped downstream collector.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import kotlinx.coroutines.flow.FlowCollector

class NotificationMessagesCollector(private val collector: FlowCollector<List<UserChatMessageEntity>>) : FlowCollector<List<UserNotificationEntity>> {
    override suspend fun emit(value: List<UserNotificationEntity>) {
        // Builds one UserChatMessageEntity per notification in the same order, so an empty
        // notification list arrives downstream as an empty list.
        collector.emit(value.map { UserChatMessageEntity(it) })
    }
}
