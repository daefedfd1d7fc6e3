package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.Embedded
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.user.UserBMEntity

/**
 * A matchmaking entry with the account it proposes.
 */
data class BMAccount(
    @Embedded val bm: UserBMEntity,
    @Relation(entity = AccountEntity::class, parentColumn = "account", entityColumn = "id")
    val account: Account
)
