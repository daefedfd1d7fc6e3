/*
 * Keeps user account ids in a Room table, one id per row. The parcelize plugin makes each row
 * Parcelable.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Keep
@Parcelize
@Entity(tableName = UserAccountProgressEntity.TableName)
data class UserAccountProgressEntity(
    @PrimaryKey val id: Long
) : Parcelable {
    companion object {
        const val TableName = "user_account_progress"
    }
}

/**
 * Exposes the parcelize creator as CREATOR on the companion.
 */
val UserAccountProgressEntity.Companion.CREATOR: Parcelable.Creator<UserAccountProgressEntity> get() = parcelableCreator()
