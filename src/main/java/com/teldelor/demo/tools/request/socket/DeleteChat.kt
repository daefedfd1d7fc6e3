/*
 * Updates the chat in the local database before issuing deleteChatRequest with the same id and
 * group flag.
 */
package com.teldelor.demo.tools.request.socket

import android.util.Log

internal suspend fun WSSocketApiService.deleteChatLocally(id: String, isGroup: Boolean) {
    Log.d(WSSocketApiService.TAG, "deleteChat() -> send request remove chat id $id")
    removeChatFromDb(id)
    deleteChatRequest(id, isGroup)
}
