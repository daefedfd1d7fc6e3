package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * One row gives an account one of its roles; the pair is the key.
 */
@Keep
@Entity(tableName = RelationAccountRolesEntity.TableName, primaryKeys = ["account", "role"])
data class RelationAccountRolesEntity(
    val account: Long,
    val role: Long
) {
    companion object {
        const val TableName = "relation_account_role"
    }
}
