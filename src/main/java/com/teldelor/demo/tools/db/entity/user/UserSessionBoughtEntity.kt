/*
 * Room row of the user_session_bought table, keyed by session so each session has one status;
 * Parcelable, so it can be put in a Bundle or Intent.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.UserSessionBoughtPojo
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * A session the user bought; status 2 means bought.
 */
@Keep
@Parcelize
@Entity(tableName = UserSessionBoughtEntity.TableName)
data class UserSessionBoughtEntity(
    @PrimaryKey val session: Long,
    val status: Int? = null
) : Parcelable {

    /**
     * Ignored by Room; maps the record's sessionId to the session column and copies its status,
     * which may stay null.
     */
    @Ignore
    constructor(pojo: UserSessionBoughtPojo) : this(pojo.sessionId, pojo.status)

    companion object {
        const val TableName = "user_session_bought"
    }
}

val UserSessionBoughtEntity.Companion.CREATOR: Parcelable.Creator<UserSessionBoughtEntity> get() = parcelableCreator()
