package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * One row links a exhibitor with a media; the pair is the key, so writing a link twice keeps one row.
 */
@Keep
@Entity(tableName = RelationExhibitorMediaEntity.TableName, primaryKeys = ["exhibitor", "media"])
data class RelationExhibitorMediaEntity(
    val exhibitor: Long,
    val media: Long
) {
    companion object {
        const val TableName = "relation_exhibitor_media"
    }
}
