/*
 * Keeps marked ids as bare rows in their own table; the key is the whole row, so marking an id
 * twice cannot create a duplicate, and CREATOR exposes the Parcelize creator.
 */
package com.teldelor.demo.tools.db.entity.exhibitorevent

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
@Entity(tableName = UserExhibitoreventEntity.TableName)
data class UserExhibitoreventEntity(
    @PrimaryKey val id: Long
) : Parcelable {
    companion object {
        const val TableName = "user_exhibitorevent"
    }
}

val UserExhibitoreventEntity.Companion.CREATOR: Parcelable.Creator<UserExhibitoreventEntity> get() = parcelableCreator()
