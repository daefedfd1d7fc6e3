package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * One row links a product with a image; the pair is the key, so writing a link twice keeps one row.
 */
@Keep
@Entity(tableName = RelationProductImageEntity.TableName, primaryKeys = ["product", "image"])
data class RelationProductImageEntity(
    val product: Long,
    val image: Long
) {
    companion object {
        const val TableName = "relation_product_image"
    }
}
