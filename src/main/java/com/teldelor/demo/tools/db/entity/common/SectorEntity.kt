package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.SectorPojo

@Keep
@Entity(tableName = SectorEntity.TableName)
data class SectorEntity(
    @PrimaryKey val id: Long,
    val name: String? = null,
    val hall: Long? = null
) {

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
