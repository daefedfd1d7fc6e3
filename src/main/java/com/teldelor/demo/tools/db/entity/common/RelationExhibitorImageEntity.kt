package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * One row links a exhibitor with a image; the pair is the key, so writing a link twice keeps one row.
 */
@Keep
@Entity(tableName = RelationExhibitorImageEntity.TableName, primaryKeys = ["exhibitor", "image"])
data class RelationExhibitorImageEntity(
    val exhibitor: Long,
    val image: Long
) {
    companion object {
        const val TableName = "relation_exhibitor_image"
    }
}
