/*
 * Keeps one rating per meeting and participant, as the composite key requires.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import com.teldelor.demo.tools.db.pojo.UserMeetingPojo
import kotlinx.parcelize.Parcelize

/**
 * One participant's rating of a meeting.
 */
@Keep
@Parcelize
@Entity(tableName = UserMeetingRatingEntity.TableName, primaryKeys = ["meeting", "account"])
data class UserMeetingRatingEntity(
    val meeting: Long,
    val account: Long,
    val rate: Int = 0,
    val like: Int = 0,
    val notes: String? = null,
    val notTakePlace: Boolean = false
) : Parcelable {

    /**
     * The account is the pojo's contactId; a null rate or like becomes 0 and a null notTakePlace
     * false, so rate null, like 4 gives rate 0, like 4.
     */
    @Ignore
    constructor(meeting: UserMeetingEntity, pojo: UserMeetingPojo.Rating) : this(
        meeting.id,
        pojo.contactId,
        pojo.rate ?: 0,
        pojo.like ?: 0,
        pojo.notes,
        pojo.notTakePlace ?: false
    )

    companion object {
        const val TableName = "user_meeting_rating"
    }
}
