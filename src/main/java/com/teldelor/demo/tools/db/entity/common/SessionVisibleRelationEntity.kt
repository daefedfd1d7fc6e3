package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * One row links a session with a visible; the pair is the key, so writing a link twice keeps one row.
 */
@Keep
@Entity(tableName = SessionVisibleRelationEntity.TableName, primaryKeys = ["session", "visible"])
data class SessionVisibleRelationEntity(
    val session: Long,
    val visible: Long
) {
    companion object {
        const val TableName = "relation_session_visible"
    }
}
