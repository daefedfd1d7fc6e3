/*
 * Holds one sector row with its hall id, copied field for field from the feed object; Parcelize
 * makes it Parcelable and the CREATOR extension gives callers the generated creator.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.SectorPojo
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Keep
@Parcelize
@Entity(tableName = SectorEntity.TableName)
data class SectorEntity(
    @PrimaryKey val id: Long,
    val name: String? = null,
    val hall: Long? = null
) : Parcelable {

    /**
     * The name as the lists show it.
     */
    val title: String? get() = name

    @Ignore
    constructor(pojo: SectorPojo) : this(
        pojo.id,
        pojo.name,
        pojo.hall
    )

    companion object {
        const val TableName = "sectors"
    }
}

/**
 * Exposes the Parcelize creator as SectorEntity.CREATOR for code that needs a Parcelable.Creator.
 */
val SectorEntity.Companion.CREATOR: Parcelable.Creator<SectorEntity> get() = parcelableCreator()
