/*
 * Links a blocked time to an account; the composite key allows each pair once, while one blocked
 * time can list many accounts.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * An account a blocked time applies to.
 */
@Keep
@Entity(tableName = UserBlockedTimeToAccountRelationEntity.TableName, primaryKeys = ["blockedTime", "account"])
data class UserBlockedTimeToAccountRelationEntity(
    val blockedTime: Long,
    val account: Long
) {
    companion object {
        const val TableName = "user_blocked_time_account"
    }
}
