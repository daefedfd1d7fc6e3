package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A country of the event's countries list.
 */
@Keep
@Entity(tableName = CountryEntity.TableName)
data class CountryEntity(
    @PrimaryKey val id: Long,
    val name: String?,
    /** The country's code, as brands name their country. */
    val country: String? = null,
    val currencySymbol: String? = null,
    val currencyCode: String? = null,
    val type: String? = null,
) {
    companion object {
        const val TableName = "countries"
    }
}
