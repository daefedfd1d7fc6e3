/*
 * Room row of user_session_rating, one per session, with score, notes and a sent flag; Parcelable,
 * so it can be put in a Bundle or Intent.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.UserSessionRatingPojo
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * The user's rating of a session; sent is false until the server has it.
 */
@Keep
@Parcelize
@Entity(tableName = UserSessionRatingEntity.TableName)
data class UserSessionRatingEntity(
    @PrimaryKey val session: Long,
    val rating: Int? = null,
    val notes: String? = null,
    val sent: Boolean = true
) : Parcelable {

    /**
     * Ignored by Room; sent is left at its default true, so rows built from a server record count
     * as sent, and only a caller passing false marks one unsent.
     */
    @Ignore
    constructor(pojo: UserSessionRatingPojo) : this(pojo.sessionId, pojo.rating, pojo.notes)

    companion object {
        const val TableName = "user_session_rating"
    }
}

val UserSessionRatingEntity.Companion.CREATOR: Parcelable.Creator<UserSessionRatingEntity> get() = parcelableCreator()
