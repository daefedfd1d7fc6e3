package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * One row links a session with a product, as the product recommendations read them; no feed fills it.
 */
@Keep
@Entity(tableName = RelationSessionProductEntity.TableName, primaryKeys = ["session", "product"])
data class RelationSessionProductEntity(
    val session: Long,
    val product: Long
) {
    companion object {
        const val TableName = "relation_sessions_products"
    }
}
