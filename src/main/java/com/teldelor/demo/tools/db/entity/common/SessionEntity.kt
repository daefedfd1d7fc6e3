package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.SessionPojo

/**
 * A session of the event programme. The key column is named session, as the given SQL reads it.
 */
@Keep
@Entity(tableName = SessionEntity.TableName)
data class SessionEntity(
    @PrimaryKey @ColumnInfo(name = "session") val id: Long?,
    val title: String? = null,
    val description: String? = null,
    val start: Long? = null,
    val end: Long? = null,
    val language: String? = null,
    val price: String? = null,
    val logo: String? = null,
    val category: Long? = null,
    val room: Long? = null,
    val isOnline: Boolean = false,
    val isHybrid: Boolean = false,
    val visibleAll: Boolean = true,
    @ColumnInfo(name = "add_to_basket_in_progress") var addToBasketInProgress: Boolean = false
) {

    @Ignore
    constructor(pojo: SessionPojo) : this(
        pojo.id,
        pojo.title,
        pojo.description,
        pojo.start,
        pojo.end,
        pojo.language,
        pojo.price,
        pojo.logo,
        pojo.category,
        pojo.room,
        pojo.isOnline ?: false,
        pojo.isHybrid ?: false,
        pojo.visibleAll ?: true
    )

    companion object {
        const val TableName = "sessions"
    }
}
