/*
 * Pairs a meeting with one host account; each pair is stored once, and a meeting may list several
 * hosts.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(tableName = UserMeetingHostRelationEntity.TableName, primaryKeys = ["meeting", "account"])
data class UserMeetingHostRelationEntity(
    val meeting: Long,
    val account: Long
) {
    companion object {
        const val TableName = "user_meeting_host"
    }
}
