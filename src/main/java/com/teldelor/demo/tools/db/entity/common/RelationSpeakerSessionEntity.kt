/*
 * Stores one speaker-session link per row, keyed by its own id rather than by the pair, and builds
 * that row from the parsed feed object.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.RelationSpeakerSessionPojo

@Keep
@Entity(tableName = RelationSpeakerSessionEntity.TableName)
data class RelationSpeakerSessionEntity(
    @PrimaryKey val id: Long,
    val speaker: Long? = null,
    val session: Long? = null
) {

    /**
     * Room ignores this constructor and builds rows through the primary one; the three fields are
     * copied as they are.
     */
    @Ignore
    constructor(pojo: RelationSpeakerSessionPojo) : this(
        pojo.id,
        pojo.speaker,
        pojo.session
    )

    companion object {
        const val TableName = "relation_speaker_session"
    }
}
