/*
 * Room and Parcelable row of the brands table, filled by Room or copied field for field from a
 * BrandPojo. searchBaseFields filters loaded rows in memory by name or country. The CREATOR
 * extension puts the creator that Parcelize generates on the companion.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.BrandPojo
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Keep
@Parcelize
@Entity(tableName = BrandEntity.TableName)
data class BrandEntity(
    @PrimaryKey val id: Long,
    val name: String? = null,
    val image: String? = null,
    val country: String? = null,
    val brand_id: Long? = null,
    val product_id: Long? = null,
    val modifiedAt: Long? = null,
    val createdAt: Long? = null,
    val signature: String? = null
) : Parcelable {

    /**
     * Room skips this constructor and maps rows through the primary one. It copies every pojo
     * field in declaration order, so a new column needs adding in both places.
     */
    @Ignore
    constructor(pojo: BrandPojo) : this(
        pojo.id,
        pojo.name,
        pojo.image,
        pojo.country,
        pojo.brand_id,
        pojo.product_id,
        pojo.modifiedAt,
        pojo.createdAt,
        pojo.signature
    )

    companion object {
        const val TableName = "brands"
    }

    /**
     * Case-insensitive substring match on the name or the country; a null field never matches.
     */
    fun searchBaseFields(text: String): Boolean =
        listOf(name, country).any { it?.contains(text, true) == true }
}

/**
 * parcelableCreator() returns the creator that the Parcelize plugin generates, so it can be
 * reached as BrandEntity.CREATOR.
 */
val BrandEntity.Companion.CREATOR: Parcelable.Creator<BrandEntity> get() = parcelableCreator()
