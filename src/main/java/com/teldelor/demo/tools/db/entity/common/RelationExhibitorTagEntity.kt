package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * One row links a exhibitor with a tag; the pair is the key, so writing a link twice keeps one row.
 */
@Keep
@Entity(tableName = RelationExhibitorTagEntity.TableName, primaryKeys = ["exhibitor", "tag"])
data class RelationExhibitorTagEntity(
    val exhibitor: Long,
    val tag: Long
) {
    companion object {
        const val TableName = "relation_exhibitor_tag"
    }
}
