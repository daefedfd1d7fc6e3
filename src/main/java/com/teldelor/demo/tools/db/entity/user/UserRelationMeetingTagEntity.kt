/*
 * Room link table pairing meetings with tags.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * Composite key: each meeting and tag pair is stored once, while either id may repeat.
 */
@Keep
@Entity(tableName = UserRelationMeetingTagEntity.TableName, primaryKeys = ["meeting", "tag"])
data class UserRelationMeetingTagEntity(
    val meeting: Long,
    val tag: Long
) {
    companion object {
        const val TableName = "user_relation_meeting_tag"
    }
}
