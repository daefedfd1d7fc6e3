/*
 * Holds one visitor category with its parent id and four flags stored under snake_case column
 * names. Rows come from the JSON shadow object through from(), which copies every field by
 * position, so its argument order must follow the constructor.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.CategoryJsonShadow
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Keep
@Parcelize
@Entity(tableName = VisitorCategoryEntity.TableName)
data class VisitorCategoryEntity(
    @PrimaryKey val id: Long,
    val name: String? = null,
    val parent: Long? = null,
    @ColumnInfo(name = "hide_matchmaking") val hideMatchmaking: Boolean = false,
    @ColumnInfo(name = "hide_delegates") val hideDelegates: Boolean = false,
    @ColumnInfo(name = "enable_table_meetings") val enableTableMeetings: Boolean = false,
    @ColumnInfo(name = "hide_meetings") val hideMeetings: Boolean = false
) : Parcelable {
    companion object {
        const val TableName = "visitor_category"

        fun from(pojo: CategoryJsonShadow) = VisitorCategoryEntity(pojo.id, pojo.name, pojo.parent, pojo.hideMatchmaking, pojo.hideDelegates, pojo.enableTableMeetings, pojo.hideMeetings)
    }
}

val VisitorCategoryEntity.Companion.CREATOR: Parcelable.Creator<VisitorCategoryEntity> get() = parcelableCreator()
