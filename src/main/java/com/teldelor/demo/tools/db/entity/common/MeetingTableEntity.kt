/*
 * Room and Parcelable row of a meeting table that points to its zone by id. The Kotlin field title
 * maps to the name column, so queries must use name while code uses title.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.MeetingTablePojo

@Keep
@Entity(tableName = MeetingTableEntity.TableName)
@Parcelize
data class MeetingTableEntity(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "name") val title: String? = null,
    val zone: Long? = null
) : Parcelable {

    /**
     * Room ignores this constructor. The pojo's name is stored as title, and zone copies
     * unchanged.
     */
    @Ignore
    constructor(pojo: MeetingTablePojo) : this(
        pojo.id,
        pojo.name,
        pojo.zone
    )

    companion object {
        const val TableName = "meeting_tables"
    }
}
