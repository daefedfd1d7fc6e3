package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.Embedded
import com.teldelor.demo.tools.db.entity.common.AccountEntity

/**
 * One account of a paged person list, read by a raw query.
 */
data class AccountPagedModel(
    @Embedded val account: AccountEntity,
) {
    val id: Long get() = account.id
    val accountId: Long? get() = account._id
}
