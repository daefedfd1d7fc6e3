package com.teldelor.demo.tools.db.entity.user

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = UserAccountProgressEntity.TableName)
data class UserAccountProgressEntity(
    @PrimaryKey val id: Long
) {
    companion object {
        /**
         * This table is kept apart from user_visitor, which UserAccountEntity uses.
         */
        const val TableName = "user_account_progress"
    }
}
