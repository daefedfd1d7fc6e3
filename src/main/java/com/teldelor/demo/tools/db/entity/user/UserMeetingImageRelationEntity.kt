/*
 * Links a meeting to an image id, once per pair by the composite key; a meeting can link many
 * images.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(tableName = UserMeetingImageRelationEntity.TableName, primaryKeys = ["meeting", "image"])
data class UserMeetingImageRelationEntity(
    val meeting: Long,
    val image: Long
) {
    companion object {
        const val TableName = "user_meeting_image"
    }
}
