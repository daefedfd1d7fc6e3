package com.teldelor.demo.tools.db.entity.helpers

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Ignore

/**
 * A country by id and name, as the country filters list them. The countries table has no id
 * (it is keyed by code), so a row read from it has none.
 */
@Keep
data class CountryHelper(
    @ColumnInfo(name = "id") val countryId: Long?,
    val name: String?,
) {
    @Ignore val id: Long = countryId ?: 0L
}
