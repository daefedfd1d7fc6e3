package com.teldelor.demo.messages.dialogs.create

import com.teldelor.demo.tools.db.entity.helpers.Account

/**
 * A contact row of the group chat dialog: the account, whether it is checked, and the colour time
 * it was prepared for.
 */
data class CheckableContainer(
    val item: Account,
    val checked: Boolean,
    val colorTime: Long,
)
