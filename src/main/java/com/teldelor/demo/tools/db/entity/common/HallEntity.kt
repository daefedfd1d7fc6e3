package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.HallPojo

@Keep
@Entity(tableName = HallEntity.TableName)
data class HallEntity(
    @PrimaryKey val id: Long,
    val name: String? = null,
    var url: String? = null
) {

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
