package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.Embedded
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity

/**
 * One account of a paged person list, read by a raw query.
 */
data class AccountPagedModel(
    @Embedded val account: AccountEntity,
    /** The row's keyset key, which the next page's query continues from. */
    val hashCode: String,
    @Relation(parentColumn = "exhibitor", entityColumn = "id")
    val exhibitorEntity: ExhibitorEntity? = null,
) {
    val id: Long get() = account.id
    val accountId: Long? get() = account._id
}
