package com.teldelor.demo.tools.db.entity.exhibitorevent

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One row links a exhibitorevent with a moderator; the pair is the key, so writing a link twice keeps one row.
 */
@Keep
@Entity(tableName = RelationExhibitoreventModeratorEntity.TableName, primaryKeys = ["session", "moderator"])
data class RelationExhibitoreventModeratorEntity(
    @ColumnInfo(name = "session") val exhibitorevent: Long,
    val moderator: Long
) {
    companion object {
        const val TableName = "relation_exhibitorevent_moderator"
    }
}
