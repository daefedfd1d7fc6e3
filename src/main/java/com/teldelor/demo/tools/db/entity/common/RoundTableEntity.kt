/*
 * Stores one round table row; the feed constructor fills only id and title.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.SessionPojo

@Keep
@Entity(tableName = RoundTableEntity.TableName)
data class RoundTableEntity(
    @PrimaryKey val id: Long,
    val title: String? = null,
    var session: Long? = null
) {

    /**
     * session stays null here; it is a var so it can be set on the object before the row is
     * written.
     */
    @Ignore
    constructor(pojo: SessionPojo.RoundTablePojo) : this(pojo.id, pojo.title)

    companion object {
        const val TableName = "roundtables"
    }
}
