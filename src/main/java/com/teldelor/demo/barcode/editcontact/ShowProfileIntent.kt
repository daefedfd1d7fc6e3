/*
 * Fills the intent that opens EditContactActivity to view an account profile, with the account and
 * the scan-origin flag as extras.
 */
package com.teldelor.demo.barcode.editcontact

import android.content.Intent
import com.teldelor.demo.tools.db.entity.helpers.Account

/**
 * Просмотр профиля пользователя
 */
internal class ShowProfileIntent(
    private val account: Account,
    private val fromScan: Boolean
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        with(intent) {
            // Replaces any existing flags with NEW_TASK.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(EditContactActivity.argAccount, account)
            putExtra(EditContactActivity.argFirstRunFromScan, fromScan)
        }
    }
}
