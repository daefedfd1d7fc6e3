package com.teldelor.demo.tools.db.entity.exhibitorevent

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One row links a exhibitorevent with a contact; the pair is the key, so writing a link twice keeps one row.
 */
@Keep
@Entity(tableName = RelationExhibitoreventContactEntity.TableName, primaryKeys = ["session", "contact"])
data class RelationExhibitoreventContactEntity(
    @ColumnInfo(name = "session") val exhibitorevent: Long,
    val contact: Long
) {
    companion object {
        const val TableName = "rel_exhibitorevent_contact"
    }
}
