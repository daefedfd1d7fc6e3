/*
 * Not a Flow itself. Its invoke method subscribes to the nullable notification-card flow and
 * forwards each card to the given collector as a one-item chat-card list via
 * AdminNotificationCardTransformCollector.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.helpers.ChatCardHelper
import com.teldelor.demo.tools.db.entity.helpers.ChatNotificationCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AdminNotificationCardTransform(
    private val upstream: Flow<ChatNotificationCard?>
) {

    suspend fun invoke(collector: FlowCollector<List<ChatCardHelper>>) =
        upstream.collect(
            AdminNotificationCardTransformCollector(downstream = collector)
        )

}
