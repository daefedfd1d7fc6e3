package com.teldelor.demo.tools.db.entity.exhibitorevent

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * One row links a exhibitorevent with a product; the pair is the key, so writing a link twice keeps one row.
 */
@Keep
@Entity(tableName = RelationExhibitoreventProductEntity.TableName, primaryKeys = ["exhibitorevent", "product"])
data class RelationExhibitoreventProductEntity(
    val exhibitorevent: Long,
    val product: Long
) {
    companion object {
        const val TableName = "relation_exhibitorevent_product"
    }
}
