package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * One row links a roundtable with a speaker; the pair is the key, so writing a link twice keeps one row.
 */
@Keep
@Entity(tableName = RelationRoundtableSpeakerEntity.TableName, primaryKeys = ["roundtable", "speaker"])
data class RelationRoundtableSpeakerEntity(
    val roundtable: Long,
    val speaker: Long
) {
    companion object {
        const val TableName = "relation_roundtable_speaker"
    }
}
