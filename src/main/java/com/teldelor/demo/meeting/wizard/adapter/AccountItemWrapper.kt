/*
 * Holds one selected-person row: an account, its color timestamp, and placeholder and remove
 * flags.
 */
package com.teldelor.demo.meeting.wizard.adapter

import com.teldelor.demo.tools.db.entity.helpers.Account

data class AccountItemWrapper (
    val item: Account,
    var colorLastTime: Long,
    val showPlaceholder: Boolean,
    val enableRemove: Boolean
)
