/*
 * Stores a blocked schedule time as a Room row that is also Parcelable; rows from the server's
 * BlockedTimePojo are built by the secondary constructor.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.Converters.Companion.toZonedDateTime
import com.teldelor.demo.tools.db.pojo.BlockedTimePojo
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator
import java.time.ZonedDateTime

/**
 * A time the user blocked in the schedule.
 */
@Keep
@Parcelize
@Entity(tableName = UserBlockedTimeEntity.TableName)
data class UserBlockedTimeEntity(
    @PrimaryKey val id: Long,
    val title: String? = null,
    val description: String? = null,
    val start: ZonedDateTime? = null,
    val end: ZonedDateTime? = null
) : Parcelable {

    /**
     * Room skips this constructor; a missing start or end in the pojo stays null instead of being
     * converted.
     */
    @Ignore
    constructor(pojo: BlockedTimePojo) : this(
        pojo.id,
        pojo.title,
        pojo.description,
        pojo.start?.toZonedDateTime(),
        pojo.end?.toZonedDateTime()
    )

    companion object {
        const val TableName = "user_blocked_time"
    }
}

/**
 * Exposes the Parcelize-generated creator on the companion, for code that reads a CREATOR field.
 */
val UserBlockedTimeEntity.Companion.CREATOR: Parcelable.Creator<UserBlockedTimeEntity> get() = parcelableCreator()
