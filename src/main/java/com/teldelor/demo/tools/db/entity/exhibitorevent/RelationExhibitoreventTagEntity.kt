package com.teldelor.demo.tools.db.entity.exhibitorevent

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * One row links a exhibitorevent with a tag; the pair is the key, so writing a link twice keeps one row.
 */
@Keep
@Entity(tableName = RelationExhibitoreventTagEntity.TableName, primaryKeys = ["exhibitorevent", "tag"])
data class RelationExhibitoreventTagEntity(
    val exhibitorevent: Long,
    val tag: Long
) {
    companion object {
        const val TableName = "relation_exhibitorevent_tag"
    }
}
