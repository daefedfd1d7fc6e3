/*
 * Updates every listed message by uuid in one call, setting isRead false and isAck true; empty
 * lists are skipped.
 */
package com.teldelor.demo.tools.request.socket

import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity

fun WSSocketApiService.updateReadStatusGroup(list: List<UserChatMessageEntity>) {
    if (list.isNotEmpty()) {
        val uuid = list.map { it.uuid }
        dbChatRepository.updateChatMessage(uuid, isRead = false, isAck = true)
    }
}
