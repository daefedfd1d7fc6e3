package com.teldelor.demo.tools.db.entity.exhibitorevent

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * One row links a exhibitorevent with a content; the pair is the key, so writing a link twice keeps one row.
 */
@Keep
@Entity(tableName = RelationExhibitoreventContentEntity.TableName, primaryKeys = ["exhibitorevent", "content"])
data class RelationExhibitoreventContentEntity(
    val exhibitorevent: Long,
    val content: Long
) {
    companion object {
        const val TableName = "relation_exhibitorevent_content"
    }
}
