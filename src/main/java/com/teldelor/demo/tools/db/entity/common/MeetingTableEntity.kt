package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.MeetingTablePojo

@Keep
@Entity(tableName = MeetingTableEntity.TableName)
data class MeetingTableEntity(
    @PrimaryKey val id: Long,
    val name: String? = null,
    val zone: Long? = null
) {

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
