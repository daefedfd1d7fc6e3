package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.models.MeetingStatus
import com.teldelor.demo.tools.db.Converters.Companion.toZonedDateTime
import com.teldelor.demo.tools.db.pojo.UserMeetingPojo
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

/**
 * A meeting of the user. host and guest are the single ids the feed gives beside the lists; a
 * locked meeting can no longer be answered or changed (the profile shows no buttons for it).
 */
@Keep
@Parcelize
@Entity(tableName = UserMeetingEntity.TableName)
data class UserMeetingEntity(
    @PrimaryKey val id: Long,
    val status: MeetingStatus? = null,
    val start: ZonedDateTime? = null,
    val end: ZonedDateTime? = null,
    val duration: Int? = null,
    val subject: String? = null,
    val description: String? = null,
    val location: String? = null,
    val table: Long? = null,
    val host: Long? = null,
    val guest: Long? = null,
    val locked: Boolean = false
) : Parcelable {

    @Ignore
    constructor(pojo: UserMeetingPojo) : this(
        pojo.id,
        pojo.status,
        pojo.start?.toZonedDateTime(),
        pojo.end?.toZonedDateTime(),
        pojo.duration,
        pojo.subject,
        pojo.description,
        pojo.location,
        pojo.table,
        pojo.host,
        pojo.guest,
        pojo.locked
    )

    companion object {
        const val TableName = "user_meetings"
    }
}
