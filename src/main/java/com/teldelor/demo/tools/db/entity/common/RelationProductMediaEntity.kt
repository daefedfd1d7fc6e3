package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * One row links a product with a media; the pair is the key, so writing a link twice keeps one row.
 */
@Keep
@Entity(tableName = RelationProductMediaEntity.TableName, primaryKeys = ["product", "media"])
data class RelationProductMediaEntity(
    val product: Long,
    val media: Long
) {
    companion object {
        const val TableName = "relation_product_media"
    }
}
