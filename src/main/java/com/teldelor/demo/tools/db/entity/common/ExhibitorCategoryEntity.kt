/*
 * Room and Parcelable row of an exhibitor category, linked into a tree through its parent id. Two
 * per-category flags are stored under snake_case columns and default to false. Rows come from the
 * CategoryJsonShadow feed object through the companion's from().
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
@Entity(tableName = ExhibitorCategoryEntity.TableName)
data class ExhibitorCategoryEntity(
    @PrimaryKey val id: Long,
    val name: String? = null,
    val parent: Long? = null,
    @ColumnInfo(name = "disable_buyers_list") val disableBuyersList: Boolean = false,
    @ColumnInfo(name = "enable_table_meetings") val enableTableMeetings: Boolean = false
) : Parcelable {
    companion object {
        const val TableName = "exhibitor_category"

        fun from(pojo: CategoryJsonShadow) = ExhibitorCategoryEntity(pojo.id, pojo.name, pojo.parent, pojo.disableBuyersList, pojo.enableTableMeetings)
    }
}

val ExhibitorCategoryEntity.Companion.CREATOR: Parcelable.Creator<ExhibitorCategoryEntity> get() = parcelableCreator()
