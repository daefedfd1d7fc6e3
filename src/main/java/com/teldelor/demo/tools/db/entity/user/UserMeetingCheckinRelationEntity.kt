/*
 * Pairs a meeting id with an account id in the check-in table; the composite key stores each pair
 * once, and the class is Parcelable.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(tableName = UserMeetingCheckinRelationEntity.TableName, primaryKeys = ["meeting", "account"])
@Parcelize
data class UserMeetingCheckinRelationEntity(
    val meeting: Long,
    val account: Long
) : Parcelable {
    companion object {
        const val TableName = "user_meeting_checkin"
    }
}
