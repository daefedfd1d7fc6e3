/*
 * Room row of the badges table, an id primary key with an optional name, naming its table through
 * the companion.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A badge type of the event.
 */
@Keep
@Entity(tableName = BadgeEntity.TableName)
data class BadgeEntity(
    @PrimaryKey val id: Long,
    val name: String? = null
) {
    companion object {
        const val TableName = "badges"
    }
}
