package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import com.teldelor.demo.tools.db.entity.SessionVisibleItem
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * One row links a session with a visible; the pair is the key, so writing a link twice keeps one row.
 */
@Keep
@Parcelize
@Entity(tableName = SessionVisibleRelationEntity.TableName, primaryKeys = ["session", "visible"])
data class SessionVisibleRelationEntity(
    val session: Long,
    val visible: SessionVisibleItem
) : Parcelable {
    companion object {
        const val TableName = "relation_session_visible"
    }
}

val SessionVisibleRelationEntity.Companion.CREATOR: Parcelable.Creator<SessionVisibleRelationEntity> get() = parcelableCreator()
