package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * One row links a session with a moderator; the pair is the key, so writing a link twice keeps one row.
 */
@Keep
@Entity(tableName = RelationSessionModeratorEntity.TableName, primaryKeys = ["session", "moderator"])
data class RelationSessionModeratorEntity(
    val session: Long,
    val moderator: Long
) {
    companion object {
        const val TableName = "relation_sessions_moderators"
    }
}
