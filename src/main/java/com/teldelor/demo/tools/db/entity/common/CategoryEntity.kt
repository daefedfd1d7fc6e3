/*
 * Room and Parcelable row of a category that points to its parent by id and carries a type. Rows
 * are built by Room or from a CategoryPojo.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.CategoryPojo
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Keep
@Parcelize
@Entity(tableName = CategoryEntity.TableName)
data class CategoryEntity(
    @PrimaryKey val id: Long,
    val title: String? = null,
    val parent: Long? = null,
    val type: String? = null
) : Parcelable {

    /**
     * Room ignores this constructor. The pojo's name is stored as title, and the other fields copy
     * as they are.
     */
    @Ignore
    constructor(pojo: CategoryPojo) : this(
        pojo.id,
        pojo.name,
        pojo.parent,
        pojo.type
    )

    companion object {
        const val TableName = "category"
    }
}

val CategoryEntity.Companion.CREATOR: Parcelable.Creator<CategoryEntity> get() = parcelableCreator()
