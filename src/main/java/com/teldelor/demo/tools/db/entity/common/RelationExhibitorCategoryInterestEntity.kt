package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * One row links a exhibitor with a category; the pair is the key, so writing a link twice keeps one row.
 */
@Keep
@Entity(tableName = RelationExhibitorCategoryInterestEntity.TableName, primaryKeys = ["exhibitor", "category"])
data class RelationExhibitorCategoryInterestEntity(
    val exhibitor: Long,
    val category: Long
) {
    companion object {
        const val TableName = "relation_exhibitor_category_interest"
    }
}
