package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.annotation.Keep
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
    val parent: Long? = null
) : Parcelable {
    companion object {
        const val TableName = "visitor_category"

        fun from(pojo: CategoryJsonShadow) = VisitorCategoryEntity(pojo.id, pojo.name, pojo.parent)
    }
}

val VisitorCategoryEntity.Companion.CREATOR: Parcelable.Creator<VisitorCategoryEntity> get() = parcelableCreator()
