/*
 * Runs the chat's delete update in the database on the IO dispatcher and returns the Int it
 * reports.
 */
package com.teldelor.demo.tools.request.socket

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WSSocketApiService.removeChatFromDb(id: String): Int =
    withContext(Dispatchers.IO) {
        dbChatRepository.updateToDeleteChats(id)
    }
