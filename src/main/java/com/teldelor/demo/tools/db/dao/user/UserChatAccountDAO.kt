package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.teldelor.demo.tools.db.entity.helpers.Account

/**
 * The accounts a chat message or card names, looked up by their account key.
 */
@Dao
abstract class UserChatAccountDAO {

    @Query("SELECT name FROM accounts WHERE account = :account LIMIT 1")
    abstract fun title(account: String): String?

    @Transaction
    @Query("SELECT * FROM accounts WHERE account = :account LIMIT 1")
    abstract fun account(account: Long): Account?
}
