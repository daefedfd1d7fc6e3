package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = SessionTypeEntity.TableName)
data class SessionTypeEntity(
    @PrimaryKey val id: Long,
    val name: String? = null
) {
    companion object {
        const val TableName = "session_types"
    }
}
