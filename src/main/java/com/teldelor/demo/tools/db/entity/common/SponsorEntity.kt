package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.SponsorPojo

@Keep
@Entity(tableName = SponsorEntity.TableName)
data class SponsorEntity(
    @PrimaryKey val id: Long,
    val name: String? = null,
    val image: String? = null
) {

    @Ignore
    constructor(pojo: SponsorPojo) : this(
        pojo.id,
        pojo.name,
        pojo.image
    )

    companion object {
        const val TableName = "sponsors"
    }
}
