package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.BrandPojo

@Keep
@Entity(tableName = BrandEntity.TableName)
data class BrandEntity(
    @PrimaryKey val id: Long,
    val name: String? = null,
    val image: String? = null,
    val country: String? = null,
    val brand_id: Long? = null,
    val product_id: Long? = null,
    val modifiedAt: Long? = null,
    val createdAt: Long? = null
) {

    @Ignore
    constructor(pojo: BrandPojo) : this(
        pojo.id,
        pojo.name,
        pojo.image,
        pojo.country,
        pojo.brand_id,
        pojo.product_id,
        pojo.modifiedAt,
        pojo.createdAt
    )

    companion object {
        const val TableName = "brands"
    }
}
