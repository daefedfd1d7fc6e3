package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * One row links a brand with a category; the pair is the key, so writing a link twice keeps one row.
 */
@Keep
@Entity(tableName = RelationBrandCategoryEntity.TableName, primaryKeys = ["brand", "category"])
data class RelationBrandCategoryEntity(
    val brand: Long,
    val category: Long
) {
    companion object {
        const val TableName = "relation_brand_category"
    }
}
