package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One row links a session with a tag; the pair is the key, so writing a link twice keeps one row.
 */
@Keep
@Entity(tableName = RelationSessionToTagEntity.TableName, primaryKeys = ["session", "tag"])
data class RelationSessionToTagEntity(
    @ColumnInfo(name = "session") val sessionsId: Long,
    @ColumnInfo(name = "tag") val tagId: Long
) {
    companion object {
        const val TableName = "relation_session_tag"
    }
}
