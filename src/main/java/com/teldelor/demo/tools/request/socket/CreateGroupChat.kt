/*
 * Converts the accounts into group member data, sends the create-group request with the title, and
 * hands the Boolean send result to callback.
 */
package com.teldelor.demo.tools.request.socket

import com.teldelor.demo.tools.db.entity.common.AccountEntity

internal suspend fun WSSocketApiService.createGroupChatLocally(
    list: List<AccountEntity>,
    title: String,
    callback: (Boolean) -> Unit
) {
    createGroupChatUsers(list)
        .let { createGroupChatResult(title, it) }
        .also(callback)
}
