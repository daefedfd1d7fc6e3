package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.TagPojo

/**
 * A tag of sessions and exhibitor events.
 */
@Keep
@Entity(tableName = TagSessionEntity.TableName)
data class TagSessionEntity(
    @PrimaryKey val id: Long,
    val name: String? = null
) {

    @Ignore
    constructor(pojo: TagPojo) : this(pojo.id, pojo.name)

    companion object {
        const val TableName = "session_tags"
    }
}
