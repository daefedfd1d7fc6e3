package com.teldelor.demo.tools.db.entity.exhibitorevent

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * One row links a exhibitorevent with a visible; the pair is the key, so writing a link twice keeps one row.
 */
@Keep
@Entity(tableName = RelationExhibitoreventVisibleForEntity.TableName, primaryKeys = ["exhibitorevent", "visible"])
data class RelationExhibitoreventVisibleForEntity(
    val exhibitorevent: Long,
    val visible: Long
) {
    companion object {
        const val TableName = "relation_exhibitorevent_visible_for"
    }
}
