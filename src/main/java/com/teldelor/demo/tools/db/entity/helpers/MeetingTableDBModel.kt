package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import androidx.room.Embedded
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.MeetingTableEntity
import com.teldelor.demo.tools.db.entity.common.MeetingZoneEntity

/**
 * A meeting table with the zone it stands in.
 */
@Parcelize
data class MeetingTableDBModel(
    @Embedded val table: MeetingTableEntity,
    @Relation(parentColumn = "zone", entityColumn = "id")
    val zone: MeetingZoneEntity? = null,
) : Parcelable
