/*
 * Room row of the user_session_progress table, keyed by id so one id has at most one pending row;
 * Parcelable, so it can be put in a Bundle or Intent.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * An id whose change is waiting for the server's answer.
 */
@Keep
@Parcelize
@Entity(tableName = UserSessionProgressEntity.TableName)
data class UserSessionProgressEntity(
    @PrimaryKey val id: Long
) : Parcelable {
    companion object {
        const val TableName = "user_session_progress"
    }
}

val UserSessionProgressEntity.Companion.CREATOR: Parcelable.Creator<UserSessionProgressEntity> get() = parcelableCreator()
