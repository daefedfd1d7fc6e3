/*
 * Saves a chat message through dbChatRepository, first adding a copy of the card with isCreated
 * cleared when the card is still flagged created.
 */
package com.teldelor.demo.tools.request.socket

import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity

suspend fun WSSocketApiService.sendMessageTask(chatCard: UserChatCardEntity, message: UserChatMessageEntity) {
    if (chatCard.isCreated) {
        dbChatRepository.add(chatCard.copy(isCreated = false))
    }
    dbChatRepository.save(message)
}
