package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.Embedded
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.user.UserAccountProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserConnectionEntity

/**
 * An account row with the user's connection and its pending change, as the chat and wizard lists
 * read it before it becomes an Account.
 */
data class AccountHelper(
    @Embedded val account: AccountEntity,
    @Relation(parentColumn = "id", entityColumn = "id")
    val favorite: UserConnectionEntity? = null,
    @Relation(parentColumn = "id", entityColumn = "id")
    val progress: UserAccountProgressEntity? = null,
)
