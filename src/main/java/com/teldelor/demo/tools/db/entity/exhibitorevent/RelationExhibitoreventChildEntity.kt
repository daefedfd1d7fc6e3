package com.teldelor.demo.tools.db.entity.exhibitorevent

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * One row links a exhibitorevent with a child; the pair is the key, so writing a link twice keeps one row.
 */
@Keep
@Entity(tableName = RelationExhibitoreventChildEntity.TableName, primaryKeys = ["exhibitorevent", "child"])
data class RelationExhibitoreventChildEntity(
    val exhibitorevent: Long,
    val child: Long
) {
    companion object {
        const val TableName = "relation_exhibitorevent_child"
    }
}
