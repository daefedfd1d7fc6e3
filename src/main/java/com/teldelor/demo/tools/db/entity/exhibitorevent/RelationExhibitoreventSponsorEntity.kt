package com.teldelor.demo.tools.db.entity.exhibitorevent

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * One row links a exhibitorevent with a sponsor; the pair is the key, so writing a link twice keeps one row.
 */
@Keep
@Entity(tableName = RelationExhibitoreventSponsorEntity.TableName, primaryKeys = ["exhibitorevent", "sponsor"])
data class RelationExhibitoreventSponsorEntity(
    val exhibitorevent: Long,
    val sponsor: Long
) {
    companion object {
        const val TableName = "relation_exhibitorevent_sponsor"
    }
}
