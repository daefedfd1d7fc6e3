package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A country of the event's countries list, keyed by its code: the brand queries join it to their
 * brands by code and filter on the brand's bare `id`, so the table has no `id` column of its own.
 */
@Keep
@Entity(tableName = CountryEntity.TableName)
data class CountryEntity(
    /** The country's code, as brands name their country. */
    @PrimaryKey val country: String,
    val name: String?,
    val currencySymbol: String? = null,
    val currencyCode: String? = null,
    val type: String? = null,
) {
    companion object {
        const val TableName = "countries"
    }
}
