/*
 * Holds marked ids, one row each; whether an id is marked is whether its row exists in user_media.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * One id the user marked; the row's presence is the mark.
 */
@Keep
@Parcelize
@Entity(tableName = UserMediaEntity.TableName)
data class UserMediaEntity(
    @PrimaryKey val id: Long
) : Parcelable {
    companion object {
        const val TableName = "user_media"
    }
}

/**
 * Gives the Parcelize-generated creator under the CREATOR name.
 */
val UserMediaEntity.Companion.CREATOR: Parcelable.Creator<UserMediaEntity> get() = parcelableCreator()
