package com.teldelor.demo.tools.db.entity.user

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A person (invited_id) whose badge the user (account_id) has scanned at an event; checked once seen.
 */
@Keep
@Entity(tableName = ScannedAccountEntity.TableName, primaryKeys = ["account_id", "invited_id"])
data class ScannedAccountEntity(
    @ColumnInfo(name = "account_id") val accountId: Long,
    @ColumnInfo(name = "invited_id") val invitedId: Long,
    @ColumnInfo(name = "event_id") val eventId: Long? = null,
    val checked: Boolean = false,
) {
    companion object {
        const val TableName = "scanned_accounts"
    }
}
