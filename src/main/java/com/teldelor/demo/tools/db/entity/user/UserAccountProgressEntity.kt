package com.teldelor.demo.tools.db.entity.user

import androidx.annotation.Keep

@Keep
data class UserAccountProgressEntity(
    val id: Long
) {
    companion object {
        /**
         * This table is kept apart from user_visitor, which UserAccountEntity uses.
         */
        const val TableName = "user_account_progress"
    }
}
