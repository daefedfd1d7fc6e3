/*
 * Maps each account to a UserGroupInfoData on the Default dispatcher, keeping the input order, so
 * an empty list yields an empty member list.
 */
package com.teldelor.demo.tools.request.socket

import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.request.socket.model.UserGroupInfoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun createGroupChatUsers(list: List<AccountEntity>): List<UserGroupInfoData> =
    withContext(Dispatchers.Default) {
        list.map { account ->
            UserGroupInfoData(
                account
            )
        }
    }
