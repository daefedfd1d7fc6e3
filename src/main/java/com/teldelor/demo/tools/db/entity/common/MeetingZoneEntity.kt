/*
 * Room and Parcelable row of a meeting zone, which meeting tables point to by id. Rows are filled
 * by Room or from a MeetingZonePojo.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.MeetingZonePojo

@Keep
@Entity(tableName = MeetingZoneEntity.TableName)
@Parcelize
data class MeetingZoneEntity(
    @PrimaryKey val id: Long,
    val name: String? = null
) : Parcelable {

    /**
     * Room ignores this constructor, which copies id and name from the pojo unchanged.
     */
    @Ignore
    constructor(pojo: MeetingZonePojo) : this(
        pojo.id,
        pojo.name
    )

    companion object {
        const val TableName = "meeting_zones"
    }
}
