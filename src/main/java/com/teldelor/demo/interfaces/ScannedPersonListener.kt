package com.teldelor.demo.interfaces

import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel

/**
 * The host of the scanned person dialog: the badge shown there is saved or dropped.
 */
interface ScannedPersonListener {
    fun onSaveBadge(badge: ScanAccountDbModel)
    fun onDismissDialog(badge: ScanAccountDbModel)
}
