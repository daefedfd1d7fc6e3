/*
 * Holds one row per id whose change still waits for the server's answer; the primary key lets each
 * id appear only once.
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
@Entity(tableName = UserBrandProgressEntity.TableName)
data class UserBrandProgressEntity(
    @PrimaryKey val id: Long
) : Parcelable {
    companion object {
        const val TableName = "user_brand_progress"
    }
}

/**
 * Returns the Parcelize-generated creator under the CREATOR name.
 */
val UserBrandProgressEntity.Companion.CREATOR: Parcelable.Creator<UserBrandProgressEntity> get() = parcelableCreator()
