/*
 * The table has one column, the key, so an id appears at most once and a row carries nothing but
 * its presence; CREATOR exposes the Parcelize creator.
 */
package com.teldelor.demo.tools.db.entity.exhibitorevent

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
@Entity(tableName = UserExhibitorEventProgressEntity.TableName)
data class UserExhibitorEventProgressEntity(
    @PrimaryKey val id: Long
) : Parcelable {
    companion object {
        const val TableName = "user_exhibitorevent_progress"
    }
}

val UserExhibitorEventProgressEntity.Companion.CREATOR: Parcelable.Creator<UserExhibitorEventProgressEntity> get() = parcelableCreator()
