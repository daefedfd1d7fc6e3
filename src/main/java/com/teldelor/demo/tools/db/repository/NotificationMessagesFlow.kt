/*
 * Presents a flow of notification lists as a flow of chat message lists without changing the
 * source flow.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationMessagesFlow(private val flow: Flow<List<UserNotificationEntity>>) : Flow<List<UserChatMessageEntity>> {
    override suspend fun collect(collector: FlowCollector<List<UserChatMessageEntity>>) {
        // Each collect call collects the source flow through a new converting collector, so the
        // conversion is redone for every emission.
        flow.collect(NotificationMessagesCollector(collector))
    }
}
