package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * One row links a session with a sponsor; the pair is the key, so writing a link twice keeps one row.
 */
@Keep
@Entity(tableName = RelationSponsorSessionEntity.TableName, primaryKeys = ["session", "sponsor"])
data class RelationSponsorSessionEntity(
    val session: Long,
    val sponsor: Long
) {
    companion object {
        const val TableName = "relation_sponsor_session"
    }
}
