package com.teldelor.demo.tools.db.entity.user

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * The value one participant gave to one field of a meeting's rating form, as text.
 */
@Keep
@Entity(tableName = UserMeetingRatingFieldEntity.TableName, primaryKeys = ["meetingId", "contactId", "fieldId"])
data class UserMeetingRatingFieldEntity(
    val meetingId: Long,
    val contactId: Long,
    val fieldId: Long,
    val value: String? = null
) {
    companion object {
        const val TableName = "user_meeting_rating_field"
    }
}
