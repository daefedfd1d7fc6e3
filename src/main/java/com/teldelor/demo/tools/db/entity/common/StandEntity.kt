/*
 * Holds one stand row linking a name to a hall and an exhibitor, copied unchanged from its feed
 * object; the Account relation finds an exhibitor's stands through the exhibitor column.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.StandPojo
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Keep
@Parcelize
@Entity(tableName = StandEntity.TableName)
data class StandEntity(
    @PrimaryKey val id: Long,
    val name: String? = null,
    val hall: Long? = null,
    val exhibitor: Long? = null
) : Parcelable {

    /**
     * The name as the lists show it.
     */
    val title: String? get() = name

    /**
     * Ignored by Room; copies all four fields as they are.
     */
    @Ignore
    constructor(pojo: StandPojo) : this(
        pojo.id,
        pojo.name,
        pojo.hall,
        pojo.exhibitor
    )

    companion object {
        const val TableName = "stand"
    }
}

val StandEntity.Companion.CREATOR: Parcelable.Creator<StandEntity> get() = parcelableCreator()
