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
) {
    companion object {
        const val TableName = "countries"
    }
}
