/*
 * Fills the intent that opens EditContactActivity to view an already scanned contact, passing the
 * scan and the scan-origin flag but no exhibitor id.
 */
package com.teldelor.demo.barcode.editcontact

import android.content.Intent
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel

/**
 * Начинаем просмотр уже отсканированного контакта
 */
internal class ShowScanProfileIntent(
    private val scan: ScanAccountDbModel,
    private val fromScan: Boolean
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        with(intent) {
            // Overwrites any existing intent flags.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(EditContactActivity.SCAN_OBJECT, scan)
            putExtra(EditContactActivity.argFirstRunFromScan, fromScan)
        }
    }
}
