package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.StandPojo

@Keep
@Entity(tableName = StandEntity.TableName)
data class StandEntity(
    @PrimaryKey val id: Long,
    val name: String? = null,
    val hall: Long? = null,
    val exhibitor: Long? = null
) {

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
