package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * One row links an account with one of its interest categories (visitor categories); the pair is the key.
 */
@Keep
@Entity(tableName = RelationAccountCategoryInterestEntity.TableName, primaryKeys = ["account", "category"])
data class RelationAccountCategoryInterestEntity(
    val account: Long,
    val category: Long
) {
    companion object {
        const val TableName = "relation_visitor_category_interest"
    }
}
