package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * One row links an account with one of its own categories (visitor categories); the pair is the key.
 */
@Keep
@Entity(tableName = RelationAccountCategoryOwnEntity.TableName, primaryKeys = ["account", "category"])
data class RelationAccountCategoryOwnEntity(
    val account: Long,
    val category: Long
) {
    companion object {
        const val TableName = "relation_visitor_category_own"
    }
}
