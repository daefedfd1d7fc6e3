/*
 * Holds one session type, a bare id and name, with no feed constructor; it is Parcelable and the
 * CREATOR extension exposes the generated creator for code needing a Parcelable.Creator.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Keep
@Parcelize
@Entity(tableName = SessionTypeEntity.TableName)
data class SessionTypeEntity(
    @PrimaryKey val id: Long,
    val name: String? = null
) : Parcelable {
    companion object {
        const val TableName = "session_types"
    }
}

val SessionTypeEntity.Companion.CREATOR: Parcelable.Creator<SessionTypeEntity> get() = parcelableCreator()
