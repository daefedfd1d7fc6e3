/*
 * Room and Parcelable row of a hall with a mutable url, filled by Room or from a HallPojo. Lists
 * read it through title, which returns name unchanged, so a null name gives a null title.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.HallPojo
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Keep
@Parcelize
@Entity(tableName = HallEntity.TableName)
data class HallEntity(
    @PrimaryKey val id: Long,
    val name: String? = null,
    var url: String? = null
) : Parcelable {

    /**
     * The name as the lists show it.
     */
    val title: String? get() = name

    /**
     * Room ignores this constructor, which copies id, name and url straight from the pojo.
     */
    @Ignore
    constructor(pojo: HallPojo) : this(
        pojo.id,
        pojo.name,
        pojo.url
    )

    companion object {
        const val TableName = "halls"
    }
}

val HallEntity.Companion.CREATOR: Parcelable.Creator<HallEntity> get() = parcelableCreator()
