/*
 * Links a meeting to a media id; the composite key keeps each pair unique while allowing many
 * media per meeting.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(tableName = UserMeetingMediaRelationEntity.TableName, primaryKeys = ["meeting", "media"])
data class UserMeetingMediaRelationEntity(
    val meeting: Long,
    val media: Long
) {
    companion object {
        const val TableName = "user_meeting_media"
    }
}
