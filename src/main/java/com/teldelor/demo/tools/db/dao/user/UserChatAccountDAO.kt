package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query

/**
 * The accounts a chat message or card names, looked up by their account key.
 */
@Dao
abstract class UserChatAccountDAO {

    @Query("SELECT name FROM accounts WHERE account = :account LIMIT 1")
    abstract fun title(account: String): String?
}
