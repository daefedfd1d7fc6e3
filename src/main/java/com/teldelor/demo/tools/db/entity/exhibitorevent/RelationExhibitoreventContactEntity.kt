package com.teldelor.demo.tools.db.entity.exhibitorevent

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * One row links a exhibitorevent with a contact; the pair is the key, so writing a link twice keeps one row.
 */
@Keep
@Entity(tableName = RelationExhibitoreventContactEntity.TableName, primaryKeys = ["exhibitorevent", "contact"])
data class RelationExhibitoreventContactEntity(
    val exhibitorevent: Long,
    val contact: Long
) {
    companion object {
        const val TableName = "relation_exhibitorevent_contact"
    }
}
