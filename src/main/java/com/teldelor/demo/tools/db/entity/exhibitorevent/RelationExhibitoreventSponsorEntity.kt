package com.teldelor.demo.tools.db.entity.exhibitorevent

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One row links a exhibitorevent with a sponsor; the pair is the key, so writing a link twice keeps one row.
 */
@Keep
@Entity(tableName = RelationExhibitoreventSponsorEntity.TableName, primaryKeys = ["session", "sponsor"])
data class RelationExhibitoreventSponsorEntity(
    @ColumnInfo(name = "session") val exhibitorevent: Long,
    val sponsor: Long
) {
    companion object {
        const val TableName = "relation_exhibitorevent_sponsor"
    }
}
